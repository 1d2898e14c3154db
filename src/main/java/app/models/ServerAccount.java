/*
 * Holds one offered account's type, credentials and server address, exactly as passed to the
 * constructor.
 */
package app.models;

/**
 * An account the app maker's panel offers for this device (get_device_user): its type ("xui" or
 * "stream"), credentials and server address.
 */
public class ServerAccount {
    public String type;
    public String username;
    public String password;
    public String url;

    public ServerAccount(String type, String username, String password, String url) {
        this.type = type;
        this.username = username;
        this.password = password;
        this.url = url;
    }
}
