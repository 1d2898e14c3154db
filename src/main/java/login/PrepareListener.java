/*
 * Callback interface with a single hook, onPrepare, that takes no arguments and returns nothing.
 */
package login;

/**
 * A login listener with a step before the request is sent (the sign-in screens show their
 * progress there); the login task calls it when the listener implements it.
 */
public interface PrepareListener {

    void onPrepare();
}
