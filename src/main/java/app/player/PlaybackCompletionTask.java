/*
 * Runnable that PlaybackCompletionListener posts three seconds after the last video ends. It sets
 * the top and bottom bars, the controls layout and the play, previous and next buttons to GONE.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class PlaybackCompletionTask implements Runnable {
    public final View topBar;
    public final View bottomBar;
    public final RelativeLayout controlsLayout;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final ImageView nextButton;

    /**
     * Keeps the six views as given; run uses them with no null checks, so each must exist when it
     * fires.
     */
    public PlaybackCompletionTask(View topBar, View bottomBar, RelativeLayout controlsLayout, ImageView playButton, ImageView prevButton, ImageView nextButton) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
    }

    @Override
    public final void run() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }
}
