/*
 * Adds the file's path and an in-memory resume position in ms; the constructor reuses the path as
 * the preferences key, so each path has one saved position.
 */
package app.model;

/**
 * A video file. Its resume position, in ms, is kept in the default SharedPreferences under
 * positionKey, the file's path.
 */
public class MediaFile extends FileItem {
    public final String path;
    public final String positionKey;
    public int position;

    public MediaFile(String name, long size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.positionKey = path;
    }
}
