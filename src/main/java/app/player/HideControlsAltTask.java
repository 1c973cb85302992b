/*
 * Runnable that, when run, sets the top bar, bottom bar, controls layout and the play, previous
 * and next buttons to GONE, so they vanish and give up their layout space.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class HideControlsAltTask implements Runnable {
    public final View topBar;
    public final View bottomBar;
    public final RelativeLayout controlsLayout;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final ImageView nextButton;

    /**
     * All six views are kept as given and used in run without null checks, so each must be
     * non-null by the time run executes.
     */
    public HideControlsAltTask(View topBar, View bottomBar, RelativeLayout controlsLayout, ImageView playButton, ImageView prevButton, ImageView nextButton) {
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
