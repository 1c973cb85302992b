/*
 * Runnable that hides a player's two bars, its controls layout and three playback buttons together
 * when run, using the views it was built with.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class HideControlsTask implements Runnable {
    public final View topBar;
    public final View bottomBar;
    public final RelativeLayout controlsLayout;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final ImageView nextButton;

    /**
     * The views are stored as passed and used in run without checks, so none may be null. Run must
     * execute on the UI thread, since it changes view visibility.
     */
    public HideControlsTask(View topBar, View bottomBar, RelativeLayout controlsLayout, ImageView playButton, ImageView prevButton, ImageView nextButton) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
    }

    @Override
    public final void run() {
        // All six views hide and give up layout space, including the bars, controls and buttons.
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }
}
