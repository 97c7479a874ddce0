// Stand-in for the Google Mobile Ads AdRequest: no ad service is reached here; a request carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * No setters here, unlike the real Builder's keyword and test-device options.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
