// Stand-in for the ad service's banner view: it takes the layout's place and shows no ad. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: there is no ad service here to load from. */
    public void loadAd(AdRequest adRequest) {
    }
}
