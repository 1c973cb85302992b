package app.player;

import android.view.View;
import android.widget.RelativeLayout;

import e.h.b.c;

public final class AdsHider extends b.h.b.a.a.b_2 {
    public final RelativeLayout adsLayout;

    public AdsHider(RelativeLayout adsLayout) {
        super();
        this.adsLayout = adsLayout;
    }

    /**
     * Any code hides the ad layout with View.GONE, so it frees its space.
     */
    @Override
    public void a(int code) {
        c.a(adsLayout, "rl_ads");
        adsLayout.setVisibility(View.GONE);
    }
}
