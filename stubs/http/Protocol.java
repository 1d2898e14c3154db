// Stand-in for OkHttp's Protocol (okhttp).
package http;

public enum Protocol {
    /**
     * OkHttp's Protocol gives its protocol id, such as http/1.1, from toString; these constants
     * give their own names.
     */
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2, H2_PRIOR_KNOWLEDGE, QUIC
}
