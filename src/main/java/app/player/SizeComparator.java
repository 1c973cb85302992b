/*
 * Orders FileItem objects by size, smallest first, and logs both sizes on every comparison; one
 * static instance is shared.
 */
package app.player;

import android.util.Log;

import app.model.FileItem;

import java.util.Comparator;

public final class SizeComparator<T> implements Comparator<T> {

    public static final SizeComparator instance = new SizeComparator<>();

    @Override
    public int compare(Object obj, Object obj2) {
        FileItem lhs = (FileItem) obj;
        FileItem rhs = (FileItem) obj2;
        Log.e("foldersizee", String.valueOf(lhs.size));
        Log.e("foldersizee1", String.valueOf(rhs.size));
        long size1 = lhs.size;
        long size2 = rhs.size;
        // The explicit comparison avoids the overflow that subtracting two longs into an int could
        // cause. For example, sizes 100 and 200 give -1.
        if (size1 < size2) {
            return -1;
        }
        return size1 == size2 ? 0 : 1;
    }
}
