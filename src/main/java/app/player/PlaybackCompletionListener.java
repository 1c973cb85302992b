/*
 * Handles the end of a video in the player activity. It resets and saves the finished item's
 * resume position, then either shows the end screen, when the last item of the list has played, or
 * triggers the skip button to move on. On the last item it also posts a PlaybackCompletionTask
 * that hides the bars and buttons three seconds later.
 */
package app.player;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.photogallery.app.maxplayer.maxplayeractivities.Max_Player_VideoViewActivity;

import app.model.MediaFile;

import e.h.b.c;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Max_Player_VideoViewActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Log.e("videoview", "yes");
        // A missing state icon ends the callback with an exception before any position is saved.
        ImageView stateIcon = this.activity.getStateIcon();
        if (stateIcon == null) {
            c.a();
            throw null;
        }
        // The top bar hides only while the state icon shows.
        if (stateIcon.getVisibility() == View.VISIBLE) {
            this.activity.getTopBar().setVisibility(View.GONE);
        }
        // The video finished, so its saved resume position goes back to the start
        Max_Player_VideoViewActivity.Companion.playlist.getCurrentMedia().position = 0;
        MediaFile file = Max_Player_VideoViewActivity.Companion.playlist.getCurrentMedia();
        // The position is written under the item's own key; apply updates the preferences in
        // memory at once and writes them to disk in the background.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(file.positionKey, file.position);
        editor.apply();

        // With five items, index 4 plus 1 equals the size, so this branch runs; any lower index
        // takes the skip path.
        if (this.activity.getCurrentIndex() + 1 == this.activity.getMediaList().size()) {
            // Last video of the list: show the end screen and hide the controls after a delay
            this.activity.getEndLayout().setVisibility(View.VISIBLE);
            this.activity.getPlayingLayout().setVisibility(View.GONE);
            this.activity.getEndOverlay().setVisibility(View.VISIBLE);

            View topBar = this.activity.getTopBar();
            View bottomBar = this.activity.getBottomBar();
            RelativeLayout controlsLayout = this.activity.getControlsLayout();
            ImageView playButton = this.activity.getPlayButton();
            ImageView prevButton = this.activity.getPrevButton();
            ImageView nextButton = this.activity.getNextButton();
            topBar.postDelayed(new PlaybackCompletionTask(topBar, bottomBar, controlsLayout, playButton, prevButton, nextButton), 3000L);
        } else {
            // Moving to the next item is left to the skip button's own click listener.
            this.activity.getSkipButton().performClick();
        }
    }

    public PlaybackCompletionListener(Max_Player_VideoViewActivity activity) {
        this.activity = activity;
    }
}
