/*
 * Not an assertion test but a way to look at the list: it copies each file named in the
 * comma-separated videos system property into the app's Movies folder, starts the list activity
 * and prints each row's name and size text.
 */
package com.photogallery.app.maxplayer.maxplayeractivities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.photogallery.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Starts the app in Robolectric with the files named in -Dvideos, and prints the launcher's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // With the property unset, the split gives one empty name, which the check skips;
        // Files.copy throws if a file of that name is already in the folder.
        for (String name : System.getProperty("videos", "").split(",")) {
            if (!name.isEmpty()) {
                Files.copy(Paths.get(name), new File(dir, new File(name).getName()).toPath());
            }
        }
        ListView list = Robolectric.buildActivity(Max_Player_VideoListActivity.class).setup().get().findViewById(R.id.video_list);
        // Runs the main looper's queued work before the rows are read; only rows the ListView has
        // created as children are printed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.name)).getText() + "  " + ((TextView) row.findViewById(R.id.size)).getText());
        }
    }
}
