/*
 * Runnable that sets the given bottom and top bars to GONE; SeekBarListener posts it five seconds
 * after a seek ends.
 */
package app.player;

import android.view.View;

public final class SeekEndHideTask implements Runnable {
    public final View bottomBar;
    public final View topBar;

    public SeekEndHideTask(View bottomBar, View topBar) {
        this.bottomBar = bottomBar;
        this.topBar = topBar;
    }

    @Override
    public final void run() {
        this.bottomBar.setVisibility(View.GONE);
        this.topBar.setVisibility(View.GONE);
    }
}
