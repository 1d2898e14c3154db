// Stand-in for Glide's SingleRequest (glide).
package app.requests;

public class BaseRequest implements TrackedRequest {

    public void clear() {
    }
}
