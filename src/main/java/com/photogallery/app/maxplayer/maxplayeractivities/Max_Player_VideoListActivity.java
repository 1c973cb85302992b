/*
 * Lists the regular files of the app's external Movies folder as rows of name and formatted size,
 * sorted by the chosen comparator. load() rebuilds the list from disk on every resume and after
 * each sort, rename or delete, and reads each file's saved resume position from the default
 * preferences. Tapping a row copies the whole list into the player's static playlist, with the row
 * as index, and starts the player. Each row's menu button opens Properties, Rename or Delete for
 * that file.
 */
package com.photogallery.app.maxplayer.maxplayeractivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.photogallery.app.R;

import app.menu.FileMenu;
import app.model.MediaFile;
import app.player.NameComparator;
import app.player.NameComparatorDescending;
import app.player.SizeComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The app's start: lists the videos folder's files, sorts them, opens a file's menu and plays the
 * list from the tapped row.
 */
public final class Max_Player_VideoListActivity extends Activity {

    /**
     * Indexed by the option item ids 0 to 2 given in onCreateOptionsMenu, so a new sort needs both
     * an entry here and a menu item whose id is its index.
     */
    private static final Comparator[] SORTS = { NameComparator.instance, NameComparatorDescending.instance, SizeComparator.instance };

    private final FileMenu fileMenu = new FileMenu();
    private final ArrayList<MediaFile> files = new ArrayList<>();
    private Comparator sort = NameComparator.instance;
    private ArrayAdapter<MediaFile> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.max_player_activity_video_list);
        // The adapter wraps the files list itself, so load() changes that list in place and then
        // calls notifyDataSetChanged.
        adapter = new ArrayAdapter<MediaFile>(this, R.layout.max_player_video_list_item, R.id.name, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The super call fills R.id.name with the item's toString(); the next line
                // replaces that text with the file name.
                View row = super.getView(position, convertView, parent);
                MediaFile file = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(file.name);
                ((TextView) row.findViewById(R.id.size)).setText(FileMenu.formatter.formatSize(file.size));
                row.findViewById(R.id.menu_button).setOnClickListener(button -> openMenu(button, file));
                return row;
            }
        };
        ListView list = findViewById(R.id.video_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            // The playlist is a static object shared with the player; it is refilled with the same
            // MediaFile objects in the current sort order, so the tapped position picks the same
            // file there.
            Max_Player_VideoViewActivity.Companion.playlist.items.clear();
            Max_Player_VideoViewActivity.Companion.playlist.items.addAll(files);
            Max_Player_VideoViewActivity.Companion.playlist.index = position;
            startActivity(new Intent(this, Max_Player_VideoViewActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up the positions the player saved in its onPause, which
        // runs before this activity resumes.
        load();
    }

    /** Reads the videos folder again, with each file's saved resume position. */
    private void load() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        files.clear();
        // The filter keeps plain files only, so subfolders are never listed.
        for (File file : getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles(File::isFile)) {
            MediaFile media = new MediaFile(file.getName(), file.length(), file.getPath());
            media.position = preferences.getInt(media.positionKey, 0);
            files.add(media);
        }
        files.sort(sort);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu options) {
        options.add(0, 0, 0, "Sort by name");
        options.add(0, 1, 0, "Sort by name, descending");
        options.add(0, 2, 0, "Sort by size");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item's id indexes SORTS directly; the list is then reread from disk rather
        // than only resorted.
        sort = SORTS[item.getItemId()];
        load();
        return true;
    }

    private void openMenu(View button, MediaFile media) {
        File file = new File(media.path);
        ListPopupWindow menu = fileMenu.createPopupMenu(this, button);
        menu.setOnItemClickListener((parent, row, position, id) -> {
            menu.dismiss();
            // Positions follow the popup's rows: 0 Properties, 1 Rename, and any other position
            // Delete.
            if (position == 0) {
                new AlertDialog.Builder(this).setTitle("Properties")
                        .setMessage("Name: " + media.name + "\nSize: " + FileMenu.formatter.formatSize(media.size) + "\nPath: " + media.path)
                        .setPositiveButton("Ok", null).show();
            } else if (position == 1) {
                EditText input = new EditText(this);
                AlertDialog dialog = fileMenu.createRenameDialog(this, media.name, input);
                dialog.show();
                // The listener is set after show(), once the dialog has built its buttons; it
                // replaces the dialog's own click handling, so the dialog closes only through the
                // dismiss() below, whether or not the rename worked.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ok -> {
                    // An empty name gives the folder itself, which exists, so both fail here.
                    File renamed = new File(file.getParentFile(), input.getText().toString());
                    // A taken name is refused before renameTo is tried, and load() runs only after
                    // a rename that succeeded.
                    if (!renamed.exists() && file.renameTo(renamed)) {
                        load();
                    }
                    dialog.dismiss();
                });
            } else {
                // load() rereads the folder, so the rows show whatever the folder holds after the
                // delete.
                file.delete();
                load();
            }
        });
        menu.show();
    }
}
