/*
 * Drives the list and player activities end to end under Robolectric. Before each test three files
 * are written (b.mp4 with 3000 bytes, a.mp4 with 1536, C.mp4 with 10) and the list activity is set
 * up. tapRow starts the player from the intent the list fired, which fills the static playlist
 * again each time. idle advances the main looper's clock, so delayed work such as the one-second
 * progress tick and the three-second hide gets to run.
 */
package com.photogallery.app.maxplayer.maxplayeractivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.photogallery.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAppTest {
    /**
     * Name order ignores case, so C.mp4 comes last; 3000 / 1024 ≈ 2.93, which shows as 2.9 KB.
     */
    private static final List<String> BY_NAME = List.of("a.mp4 1.5 KB", "b.mp4 2.9 KB", "C.mp4 10 B");
    private File dir;
    private ActivityController<Max_Player_VideoListActivity> launcher;
    /**
     * Set by tapRow so tests can drive the player's lifecycle; where a local named player hides
     * it, the tests write this.player.
     */
    private ActivityController<Max_Player_VideoViewActivity> player;
    private ListView list;

    @Before
    public void startLauncher() throws IOException {
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        Files.write(Paths.get(path("b.mp4")), new byte[3000]);
        Files.write(Paths.get(path("a.mp4")), new byte[1536]);
        Files.write(Paths.get(path("C.mp4")), new byte[10]);
        launcher = Robolectric.buildActivity(Max_Player_VideoListActivity.class).setup();
        list = launcher.get().findViewById(R.id.video_list);
    }

    private String path(String name) {
        return new File(dir, name).getPath();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Asks the adapter for every position with a null convertView, so the rows are read
            // without any layout.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.size)).getText());
        }
        return rows;
    }

    private ListPopupWindow openMenu() {
        // Row 0 is a.mp4 in the default name order, so the menu acts on that file.
        list.getAdapter().getView(0, null, list).findViewById(R.id.menu_button).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Max_Player_VideoViewActivity tapRow(int row) {
        list.performItemClick(null, row, row);
        // Robolectric records the intent the list started without launching it, so the player is
        // built from that intent here.
        player = Robolectric.buildActivity(Max_Player_VideoViewActivity.class, shadowOf(launcher.get()).getNextStartedActivity()).setup();
        return player.get();
    }

    private static ShadowVideoView video(Max_Player_VideoViewActivity player) {
        return shadowOf(player.getVideoView());
    }

    private static boolean controlsShown(Max_Player_VideoViewActivity player) {
        // isShown also needs every ancestor to be visible.
        return player.getTopBar().isShown() && player.getControlsLayout().isShown() && player.getNextButton().isShown();
    }

    @Test
    public void listsVideosWithNameAndSize() {
        assertEquals(BY_NAME, rows());
    }

    @Test
    public void sortsFromOptionsMenu() {
        // Menu ids 1, 2 and 0 index SORTS: name descending, then size (10, 1536 and 3000 bytes),
        // then name again.
        shadowOf(launcher.get()).clickMenuItem(1);
        assertEquals(List.of("C.mp4 10 B", "b.mp4 2.9 KB", "a.mp4 1.5 KB"), rows());
        shadowOf(launcher.get()).clickMenuItem(2);
        assertEquals(List.of("C.mp4 10 B", "a.mp4 1.5 KB", "b.mp4 2.9 KB"), rows());
        shadowOf(launcher.get()).clickMenuItem(0);
        assertEquals(BY_NAME, rows());
    }

    @Test
    public void fileMenuShowsItsRows() {
        ListView items = openMenu().getListView();
        for (int i = 0; i < 3; i++) {
            TextView text = items.getAdapter().getView(i, null, items).findViewById(R.id.item_text);
            assertEquals(List.of("Properties", "Rename", "Delete").get(i), text.getText().toString());
        }
    }

    @Test
    public void propertiesShowNameSizeAndPath() {
        openMenu().performItemClick(0);
        assertEquals("Name: a.mp4\nSize: 1.5 KB\nPath: " + path("a.mp4"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private void rename(String name) {
        openMenu().performItemClick(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // The rename field starts out holding the current name.
        assertEquals("a.mp4", input.getText().toString());
        input.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void renamesFileUnlessNameIsTakenOrEmpty() {
        // b.mp4 exists, so this rename is refused; b.mp4 keeping its 3000 bytes shows it was not
        // overwritten.
        rename("b.mp4");
        rename("");
        assertEquals(3000, new File(dir, "b.mp4").length());
        assertEquals(BY_NAME, rows());
        rename("d.mp4");
        assertFalse(new File(dir, "a.mp4").exists());
        // d.mp4 sorts after C.mp4 when case is ignored, and it keeps a.mp4's 1536 bytes.
        assertEquals(List.of("b.mp4 2.9 KB", "C.mp4 10 B", "d.mp4 1.5 KB"), rows());
    }

    @Test
    public void deletesFile() {
        openMenu().performItemClick(2);
        assertFalse(new File(dir, "a.mp4").exists());
        assertEquals(List.of("b.mp4 2.9 KB", "C.mp4 10 B"), rows());
    }

    @Test
    public void playsTappedVideoFromSavedPositionWithTime() {
        // commit() writes at once; pausing and resuming the list reruns load(), so b.mp4's
        // MediaFile reads 4000.
        PreferenceManager.getDefaultSharedPreferences(launcher.get()).edit().putInt(path("b.mp4"), 4000).commit();
        launcher.pause().resume();
        Max_Player_VideoViewActivity player = tapRow(1);
        assertEquals(path("b.mp4"), video(player).getVideoPath());
        assertTrue(player.getVideoView().isPlaying());
        video(player).setDuration(65000);
        // The tick that idle(1) lets run reads the 65000 ms duration set just before, with the
        // position at 4000 ms.
        idle(1);
        assertEquals("00:04 / 01:05", ((TextView) player.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void pauseShowsStateIconAndResumes() {
        Max_Player_VideoViewActivity player = tapRow(0);
        player.getPlayButton().performClick();
        assertFalse(player.getVideoView().isPlaying());
        assertEquals(View.VISIBLE, player.getStateIcon().getVisibility());
        assertEquals(R.drawable.ic_play, shadowOf(player.getPlayButton().getDrawable()).getCreatedFromResId());
        player.getPlayButton().performClick();
        assertTrue(player.getVideoView().isPlaying());
        assertEquals(View.GONE, player.getStateIcon().getVisibility());
    }

    @Test
    public void previousNextAndSkipStayInTheList() {
        Max_Player_VideoViewActivity player = tapRow(1);
        // From index 1: next goes to 2, and the second next is out of range and ignored; the three
        // previous go to 1 and 0, and the third (−1) is ignored; skip then goes to 1.
        player.getNextButton().performClick();
        player.getNextButton().performClick();
        assertEquals(path("C.mp4"), video(player).getVideoPath());
        player.getPrevButton().performClick();
        player.getPrevButton().performClick();
        player.getPrevButton().performClick();
        assertEquals(path("a.mp4"), video(player).getVideoPath());
        player.getSkipButton().performClick();
        assertEquals(path("b.mp4"), video(player).getVideoPath());
    }

    @Test
    public void seekBarSeeksOnDragAndHidesBarsAfterRelease() {
        Max_Player_VideoViewActivity player = tapRow(0);
        player.getOverlayView().setVisibility(View.VISIBLE);
        video(player).setDuration(60000);
        idle(1);
        assertEquals(View.GONE, player.getOverlayView().getVisibility());
        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 7000, true);
        // A drag to 7000 reported as coming from the user, followed by the release, seeks the
        // video there.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(7000, player.getVideoView().getCurrentPosition());
        idle(2);
        // The start's own hide has run; bars shown again stay until 5 s after the release.
        player.getBottomBar().setVisibility(View.VISIBLE);
        // The release came at 1 s on the looper clock; these checks fall at 5 s and 6 s, that is 4
        // s and 5 s after it.
        idle(2);
        assertTrue(player.getBottomBar().isShown());
        idle(1);
        assertFalse(player.getBottomBar().isShown());
    }

    @Test
    public void controlsShowAndHideAgain() {
        Max_Player_VideoViewActivity player = tapRow(0);
        assertTrue(controlsShown(player));
        idle(3);
        // idle(3) reaches exactly the 3000 ms delay, so the hide posted by play() has run.
        assertFalse(controlsShown(player));
        player.getVideoView().performClick();
        assertTrue(controlsShown(player));
        idle(3);
        // The tap posts a hide of its own, which runs three seconds later.
        assertFalse(player.getBottomBar().isShown());
    }

    @Test
    public void endOverlayIgnoresTaps() {
        Max_Player_VideoViewActivity player = tapRow(2);
        // Row 2 is the last file, so its completion shows the end screen instead of advancing.
        video(player).getOnCompletionListener().onCompletion(null);
        // performClick returns true because a click listener is set, yet the end layout stays
        // shown.
        assertTrue(player.getEndOverlay().performClick());
        assertTrue(player.getEndLayout().isShown());
    }

    @Test
    public void completionResetsPositionThenAdvancesOrEnds() {
        Max_Player_VideoViewActivity player = tapRow(1);
        // Completing b.mp4 stores 0 under its path and plays the next file.
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(player).getInt(path("b.mp4"), -1));
        assertEquals(path("C.mp4"), video(player).getVideoPath());
        player.getVideoView().seekTo(9000);
        video(player).getOnCompletionListener().onCompletion(null);
        assertTrue(player.getEndOverlay().isShown());
        assertFalse(player.getPlayingLayout().isShown());
        // Pausing after the end skips the save in onPause, so C.mp4's key stays 0 rather than
        // 9000.
        this.player.pause();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(player).getInt(path("C.mp4"), -1));
    }

    @Test
    public void leavingMidVideoResumesThereFromTheList() {
        tapRow(0).getVideoView().seekTo(5000);
        // onPause stores 5000 under a.mp4's path as the player goes.
        player.pause().stop().destroy();
        // Resuming the list reloads the files with the stored position, and the new player seeks
        // to it.
        launcher.pause().resume();
        assertEquals(5000, tapRow(0).getVideoView().getCurrentPosition());
    }

    @Test
    public void adAreaHidesWhenNoAdLoads() {
        // AdBanner.loadAd here always reports error 2 to its listener, so the ads layout is
        // expected to be hidden.
        assertEquals(View.GONE, tapRow(0).findViewById(R.id.rl_ads).getVisibility());
    }
}
