/*
 * Holds the play order and the current index; getCurrentMedia throws IndexOutOfBoundsException
 * whenever index is outside items, including when items is empty.
 */
package app.model;

import java.util.ArrayList;

/**
 * The files the player plays, and the index of the one playing.
 */
public final class Playlist {
    public final ArrayList<MediaFile> items = new ArrayList<>();
    public int index;

    public MediaFile getCurrentMedia() {
        return items.get(index);
    }
}
