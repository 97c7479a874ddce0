/*
 * Shows one static tip page by inflating the tips6 layout; MainActivity's pager adapter creates it
 * for position 5, the last tab.
 */
package com.ixvoro.guide.metal7;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

public class tips6 extends Fragment {
    private InterstitialAd interstitialAds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned view to container.
        return inflater.inflate(R.layout.tips6, container, false);
    }

}
