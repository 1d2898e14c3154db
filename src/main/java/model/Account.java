/*
 * Plain holder for one saved sign-in. All six fields are public and set once by the constructor,
 * and the four getters return id, user, password and url unchanged.
 */
package model;

/**
 * A saved sign-in: an Xtream account ("xui" or "stream") or a playlist ("playlist", its URL in
 * url). The getters are the ones the screens look up by name.
 */
public class Account {
    public String id;
    public String name;
    public String user;
    public String password;
    public String url;
    public String type;

    public Account(String id, String name, String user, String password, String url, String type) {
        this.id = id;
        this.name = name;
        this.user = user;
        this.password = password;
        this.url = url;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the user field; name and type have no getters, so callers read those fields
     * directly.
     */
    public String getUsername() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }
}
