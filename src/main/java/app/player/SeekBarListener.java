/*
 * Reacts to the player's seek bar. Every progress change hides the overlay seek bar and overlay
 * view, a change made by the user seeks the video to that position, and releasing the thumb
 * schedules the bars to hide. The hideTask field keeps the pending hide so the next release can
 * cancel it.
 */
package app.player;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.photogallery.app.maxplayer.maxplayeractivities.Max_Player_VideoViewActivity;

import e.h.b.c;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Max_Player_VideoViewActivity activity;
    public int lastProgress;
    /**
     * Null until the first release. Posting and removal both use the bottom bar, so the cancel can
     * find the task.
     */
    public SeekEndHideTask hideTask;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == null) {
            c.a("seekBar");
            throw null;
        }

        this.activity.overlaySeekBar.setVisibility(View.GONE);
        this.activity.getOverlayView().setVisibility(View.GONE);
        if (this.activity.getVideoView() != null) {
            // Progress goes straight to seekTo, which takes milliseconds, so the bar's range must
            // be in milliseconds; progress 30,000 seeks to 30 s. Changes set from code do not
            // seek.
            if (fromUser) {
                lastProgress = progress;
                VideoView videoView = this.activity.getVideoView();
                if (videoView == null) {
                    c.a();
                    throw null;
                }
                videoView.seekTo(lastProgress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            c.a("seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            c.a("seekBar");
            throw null;
        }

        // Each release posts a new hide in place of the one an earlier release posted.
        Log.e("seekbarstop", "yes");
        View bottomBar = this.activity.getBottomBar();
        View topBar = this.activity.getTopBar();

        // Hide the bars again five seconds after seeking ends
        bottomBar.removeCallbacks(hideTask);
        hideTask = new SeekEndHideTask(bottomBar, topBar);
        bottomBar.postDelayed(hideTask, 5000L);
    }

    public SeekBarListener(Max_Player_VideoViewActivity activity) {
        this.activity = activity;
    }
}
