// Stand-in for media3's DefaultHttpDataSource.Factory as the multi-screen player names it (invented
// name).
package http;

public class HttpSourceConfig extends HttpOptions {
}
