// AUTO-STUB Stand-in for app.adclient.AdsSettings.
package app.adclient;

public class AdsSettings {
}
