/*
 * Stand-in for the ad network that would fill the screens' ad layouts. No ad network is part of
 * this build, so loading an ad leaves the layout and the screen as they are.
 */
package com.mivorio.dev375438.app352931;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mivorio.dev375438.app352931.ads.AdSlot;

public final class AdLoader {
    private AdLoader() {
    }

    public static void loadAd(Activity activity, LinearLayout adLayout, AdSlot slot) {
    }
}
