// Stand-in for the Google Mobile Ads AdListener: hears that an InterstitialAd stand-in has loaded.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is here; the real class also has onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
