// Stand-in for Glide's Request (glide).
package app.requests;

public interface TrackedRequest {
}
