/*
 * Click listener whose onClick does nothing; views share the one static instance.
 */
package app.player;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // ignore clicks
    }
}
