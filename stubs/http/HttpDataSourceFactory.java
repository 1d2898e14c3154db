// AUTO-STUB Stand-in for http.HttpDataSourceFactory.
package http;

public class HttpDataSourceFactory {
}
