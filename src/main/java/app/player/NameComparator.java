/*
 * Orders FileItem objects by name through e_2.a, passing the first item's name first; callers
 * share the static instance.
 */
package app.player;

import app.model.FileItem;

import e.h.b.c;
import e.k.e_2;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {

    public static final NameComparator instance = new NameComparator<>();

    @Override
    public int compare(Object obj, Object obj2) {
        FileItem media1 = (FileItem) obj;
        FileItem media2 = (FileItem) obj2;
        String fileName1 = media1.name;
        String fileName2 = media2.name;
        // A null name on either side ends the comparison with an exception instead of returning a
        // result.
        if (fileName1 == null) {
            c.a();
            throw null;
        } else if (fileName2 != null) {
            return e_2.a(fileName1, fileName2, true);
        } else {
            c.a();
            throw null;
        }
    }
}
