/*
 * Bare holder of a name and a path with no constructor; both fields start null.
 */
package app.models;

/**
 * A local video file.
 */
public class FileItem {
    public String name;
    public String path;
}
