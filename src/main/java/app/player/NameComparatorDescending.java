/*
 * Compares FileItem objects by name through e_2.a with the second item's name passed first, the
 * reverse of NameComparator's argument order; one static instance is shared.
 */
package app.player;

import app.model.FileItem;

import e.h.b.c;
import e.k.e_2;

import java.util.Comparator;

public final class NameComparatorDescending<T> implements Comparator<T> {

    public static final NameComparatorDescending instance = new NameComparatorDescending<>();

    @Override
    public int compare(Object obj, Object obj2) {
        FileItem media1 = (FileItem) obj;
        FileItem media2 = (FileItem) obj2;
        String fileName1 = media1.name;
        String fileName2 = media2.name;
        // If either name is null, the call ends with an exception.
        if (fileName2 == null) {
            c.a();
            throw null;
        } else if (fileName1 != null) {
            return e_2.a(fileName2, fileName1, true);
        } else {
            c.a();
            throw null;
        }
    }
}
