/*
 * Checks, under Robolectric, FileMenu.formatter's text for durations and sizes, and the order the
 * three comparators give FileItem values, null names included.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.menu.FileMenu;
import app.model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FileMenu.Formatter and the comparators as public calls. */
@RunWith(RobolectricTestRunner.class)
public class FormatterAndComparatorsTest {

    private static FileItem item(String name, long size) {
        FileItem item = new FileItem();
        item.name = name;
        item.size = size;
        return item;
    }

    @Test
    public void formatsDurationsAndSizes() {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s; 65000 ms is under an hour, so the hours field is
        // dropped.
        assertEquals("01:02:05", FileMenu.formatter.formatDuration(3725000));
        assertEquals("01:05", FileMenu.formatter.formatDuration(65000));
        assertEquals("0", FileMenu.formatter.formatSize(0));
        assertEquals("0", FileMenu.formatter.formatSize(-1));
        // Zero and negative sizes give 0; 1023 stays in bytes with a grouping comma; 1536 / 1024 =
        // 1.5 KB; 1048576 = 1024² shows as 1 MB with no decimals.
        assertEquals("1,023 B", FileMenu.formatter.formatSize(1023));
        assertEquals("1.5 KB", FileMenu.formatter.formatSize(1536));
        assertEquals("1 MB", FileMenu.formatter.formatSize(1048576));
    }

    @Test
    public void comparesNamesIgnoringCaseBothWaysAndSizes() {
        // The sizes −2^40 + 5 and 2^40 differ by 2^41 − 5, which cast to int is −5, so a size
        // compare built on int subtraction would get the sign wrong; b against C orders
        // differently with and without case.
        FileItem small = item("b", 5 - (1L << 40));
        FileItem large = item("C", 1L << 40);
        assertTrue(NameComparator.instance.compare(small, large) < 0);
        assertTrue(NameComparatorDescending.instance.compare(small, large) > 0);
        assertTrue(SizeComparator.instance.compare(large, small) > 0);
        assertEquals(0, SizeComparator.instance.compare(item("x", 5), item("y", 5)));
    }

    @Test
    public void nullNamesThrow() {
        assertThrows(NullPointerException.class, () -> NameComparator.instance.compare(item(null, 1), item("a", 1)));
        assertThrows(NullPointerException.class, () -> NameComparatorDescending.instance.compare(item("a", 1), item(null, 1)));
    }
}
