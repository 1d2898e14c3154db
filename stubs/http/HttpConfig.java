// Stand-in for media3's DefaultHttpDataSource.Factory as the live player names it (invented name).
package http;

public class HttpConfig extends HttpOptions {
}
