// AUTO-STUB Stand-in for the type of MeasurementService.uploadState.
package app.events;

public class MeasurementServiceUploadState {
    public MeasurementServiceUploadStateFirstOpen firstOpen;
}
