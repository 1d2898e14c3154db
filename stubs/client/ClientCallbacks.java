// Stand-in for a play-services client's lifecycle callbacks.
package client;

public interface ClientCallbacks {

    void onStart();

    void onStop();
}
