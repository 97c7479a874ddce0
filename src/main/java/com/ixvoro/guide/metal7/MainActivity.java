/*
 * Builds the main screen: a toolbar, six swipeable tip pages with matching tabs, and full-screen
 * interstitial ads. onCreate requests one interstitial, then connects the inner pager adapter to
 * the ViewPager and the TabLayout to the pager. The adapter maps positions 0 to 5 onto the six tip
 * fragments and their titles. Whenever it creates a page, it also replaces the shared
 * interstitialAds field with a newly loading ad. Every ad listener shows its ad as soon as loading
 * reports success.
 */
package com.ixvoro.guide.metal7;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Shared by onCreate and every getItem call, and each new request overwrites it. The listeners
     * read this field when they fire, so a callback acts on whichever ad was stored last.
     */
    private InterstitialAd interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAds = new InterstitialAd(MainActivity.this);
        interstitialAds.setAdUnitId(getString(R.string.inter));
        // Loading runs in the background; the listener below shows the ad once loading finishes,
        // not at any chosen moment in the flow.
        interstitialAds.loadAd(adRequest);
        interstitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reads the field rather than the instance this listener was registered on, and
                // only shows it if it is in the loaded state.
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each of the six
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem, with
        // the ad request inside it, runs once per page when the pager first needs it, not on every
        // swipe. With the default offscreen limit of one, launch creates pages 0 and 1. Counting
        // the ad above, that makes three interstitial requests at start.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Builds one tab per adapter page, labelled by getPageTitle, and keeps the selected tab
        // and the swipe position in sync.
        tabLayout.setupWithViewPager(mViewPager);

    }


    /**
     * Declared as an inner class rather than a static one so it can reach MainActivity.this and
     * the shared ad field.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Each case picks the fragment for one position and starts a new interstitial that
            // shows on load. Positions outside 0 to 5 match no case and return null.
            switch (position) {

                case 0:
                    fragment = new tips1();

                    // Repeats the onCreate steps; assigning the field drops the reference to any
                    // earlier ad.
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
                case 1:
                    fragment = new tips2();

                    final AdRequest adRequest1 = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest1);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
                case 2:
                    fragment = new tips3();

                    final AdRequest adRequest2 = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest2);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
                case 3:
                    fragment = new tips4();

                    final AdRequest adRequest3 = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest3);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
                case 4:
                    fragment = new tips5();

                    final AdRequest adRequest4 = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest4);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
                case 5:
                    fragment = new tips6();

                    final AdRequest adRequest5 = new AdRequest.Builder().build();
                    interstitialAds = new InterstitialAd(MainActivity.this);
                    interstitialAds.setAdUnitId(getString(R.string.inter));
                    interstitialAds.loadAd(adRequest5);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            }
                        }
                    });
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and getPageTitle, or the pager
            // would ask for a position that yields null.
            return 6;


        }


        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            // Literal labels shown on the tabs; as in getItem, positions outside 0 to 5 give null.
            switch (position) {
                case 0:
                    title = "tips1";
                    break;
                case 1:
                    title = "tips2";
                    break;
                case 2:
                    title = "tips3";
                    break;
                case 3:
                    title = "tips4";
                    break;
                case 4:
                    title = "tips5";
                    break;
                case 5:
                    title = "tips6";
                    break;
            }

            return title;

        }
    }
}
