// Stand-in for http.HttpDataSourceFactory, part of a library internal that only other library code
// reaches: just the members the code names.
package http;

public class HttpDataSourceFactory {
}
