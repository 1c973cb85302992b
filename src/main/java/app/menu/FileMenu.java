/*
 * Builds a file's popup menu, with Properties, Rename and Delete rows anchored to a view, and a
 * rename dialog that edits the current name in an EditText the caller passes in. The nested
 * Formatter turns milliseconds into clock text and a byte count into a size with a binary unit. No
 * click handlers are set here, so callers add their own.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.photogallery.app.R;

import e.h.b.c;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FileMenu {

    /**
     * Shared Formatter instance; Formatter has no fields, so one instance serves every caller.
     */
    public static final Formatter formatter = new Formatter(null);

    public final ListPopupWindow createPopupMenu(Context context, View anchor) {
        // A null context or anchor ends the method with an exception before any popup is built.
        if (context == null) {
            c.a("context");
            throw null;
        }
        if (anchor == null) {
            c.a("anchor");
            throw null;
        }
        ListPopupWindow menu = new ListPopupWindow(context);
        ArrayList<Map<String, String>> data = new ArrayList<>();
        // The list is created just above, so this block always runs and adds the rows in the order
        // Properties, Rename, Delete, which is the position order an item click reports.
        if (data.isEmpty()) {
            data.clear();
            Map<String, String> map = new HashMap<>();
            map.put("item_title", "Properties");
            data.add(map);
            map = new HashMap<>();
            map.put("item_title", "Rename");
            data.add(map);
            map = new HashMap<>();
            map.put("item_title", "Delete");
            data.add(map);
        }
        // Each map's item_title value fills the item_text view of one row built from the item
        // layout.
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.max_palyer_media_menu_item, new String[] { "item_title" }, new int[] { R.id.item_text});
        menu.setAnchorView(anchor);
        menu.setAdapter(adapter);
        Context ctx = context.getApplicationContext();
        c.a(ctx, "context.applicationContext");
        Resources resources = ctx.getResources();
        c.a(resources, "context.applicationContext.resources");
        // 130dp converted to pixels
        menu.setWidth((int) ((130.0f * resources.getDisplayMetrics().density) + 0.5f));
        // The width must be set before this line because the offset reads it back. Subtracting it
        // from the anchor width lines up the right edges: at density 2.0 the menu is 260 px, so a
        // 300 px anchor gives an offset of 40 px.
        menu.setHorizontalOffset(anchor.getWidth() - menu.getWidth());
        return menu;
    }

    public final AlertDialog createRenameDialog(Context context, String currentFileName, EditText input) {
        if (context == null) {
            c.a("context");
            throw null;
        }
        if (currentFileName == null) {
            c.a("currentFileName");
            throw null;
        }
        if (input == null) {
            c.a("input");
            throw null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rename file");
        // The caller's EditText is prefilled and becomes the dialog body, so it should not already
        // have a parent. Both buttons have null listeners, so a tap only dismisses the dialog.
        input.setText(currentFileName);
        builder.setView(input);
        builder.setPositiveButton("Ok", null);
        builder.setNegativeButton("Cancel", null);
        AlertDialog fileDialog = builder.create();
        c.a(fileDialog, "fileDialog.create()");
        return fileDialog;
    }

    public static final class Formatter {
        public Formatter(e.h.b.a marker) {
        }

        public final String formatDuration(int durationMs) {
            String durationText;
            // Minutes and seconds come from the remainder within the hour, so they stay below 60.
            // For example, 3,725,000 ms gives 01:02:05, and 65,000 ms has no hours and gives
            // 01:05.
            int millisRemain = durationMs % 3600000;
            int minutes = millisRemain / 60000;
            int seconds = (millisRemain % 60000) / 1000;
            int hours = durationMs / 3600000;
            if (hours > 0) {
                durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                durationText = String.format("%02d:%02d", minutes, seconds);
            }
            c.a(durationText, "java.lang.String.format(format, *args)");
            return durationText;
        }
        public final String formatSize(long bytes) {
            // Zero or negative sizes return a bare 0 with no unit.
            if (bytes <= 0) {
                return "0";
            }
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The int cast floors the base-1024 log of the size to pick the unit. For 1,536 bytes
            // the log is about 1.06, so this gives group 1, and 1,536/1024 formats as 1.5 KB with
            // at most one decimal.
            int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024.0d));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            StringBuilder sb = new StringBuilder();
            double p = Math.pow(1024.0d, digitGroups);
            sb.append(decimalFormat.format(bytes / p));
            sb.append(" ");
            sb.append(units[digitGroups]);
            return sb.toString();
        }
    }
}
