// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is behind it,
// so the banner place stays empty. A ViewGroup, as the SDK's view is.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * This does nothing here, whereas the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }

}
