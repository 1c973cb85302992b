// Stand-in for the ad SDK's banner. There is no ad service to ask here, so every load fails with a
// network error, reported to the listener.
package b.h.b.a.a;

import android.content.Context;
import android.view.View;

public class AdBanner extends View {
    private b_2 listener;

    public AdBanner(Context context) {
        super(context);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.a(2);
    }
}
