// Stand-in for Google Mobile Ads' AdView (not served here): an empty banner that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored, as is the unit id; Google's AdView keeps both and allows setting each once.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Keeps the request; no ad is fetched or shown. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
