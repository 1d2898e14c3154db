// Stand-in for OkHttp's MultipartBody.Builder (invented name in the decompiled code, built with
// kind 9): collects form fields into a network.ApiRequest.
package app.http;

import java.util.ArrayList;

import network.ApiRequest;

public class HttpDataSourceFactory {
    private String type = "multipart/mixed";
    private final ArrayList<String[]> parts = new ArrayList<>();

    public HttpDataSourceFactory(int kind) {
    }

    public HttpDataSourceFactory setType(String type) {
        this.type = type;
        return this;
    }

    public HttpDataSourceFactory addFormField(String name, String value) {
        parts.add(new String[]{name, value});
        return this;
    }

    /**
     * Builds even when no field was added, unlike OkHttp's MultipartBody.Builder, which throws
     * IllegalStateException then.
     */
    public ApiRequest build() {
        return new ApiRequest(type, parts);
    }
}
