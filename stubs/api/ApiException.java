// Stand-in for play-services-base's ApiException: status.statusCode.
package api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        this.status = status;
    }

    /** play-services-base's Status. */
    public static class Status {
        public int statusCode;
    }
}
