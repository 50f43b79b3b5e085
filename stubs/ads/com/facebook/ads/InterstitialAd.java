// Stand-in for the Audience Network interstitial: no ad network is reached, so every load tells
// the listener that no ad loaded, and nothing is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No fill: ads are not served by this stand-in"));
        }
    }

    public void show() {
    }
}
