/*
 * Holds one cast member's name and profile picture path, both stored as given.
 */
package models;

/**
 * One person of a TMDb credits answer (cast[].name, cast[].profile_path).
 */
public class CastItem {
    public String name;
    public String profilePath;

    public CastItem(String name, String profilePath) {
        this.name = name;
        this.profilePath = profilePath;
    }
}
