// Stands in for Picasso's Callback: told when into(view, callback) has set the picture or failed.
package imageload;

public interface ImageCallback {
    void onSuccess();

    void onError(Exception e);
}
