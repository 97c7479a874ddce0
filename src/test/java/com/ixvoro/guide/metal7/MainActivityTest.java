/*
 * Checks MainActivity's opening screen, the two-way link between its tabs and pager, the adapter's
 * bounds, and when interstitial ads are shown. Each test gets a fresh activity from launch, with
 * tabs and pager looked up once. A test changes the selection, drains the main looper so queued
 * work runs, then reads the pager position, the visible fragment or the number of "Ads" log lines.
 */
package com.ixvoro.guide.metal7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private TabLayout tabs;
    private ViewPager pager;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling here lets work posted during setup, such as the ad stub's load reply, run before
        // any test reads the screen or the logs.
        shadowOf(Looper.getMainLooper()).idle();
        tabs = activity.findViewById(R.id.tabs);
        pager = activity.findViewById(R.id.container);
    }

    /** The fragment that the pager has made its primary (visible) item. */
    static Fragment shownPage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Relies on the pager adapter marking only its primary fragment user-visible; if no
            // fragment is marked, the method gives null.
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Counts the InterstitialAd stub's show() calls, since each logs one line under "Ads";
     * Robolectric clears ShadowLog between tests, so counts start fresh.
     */
    private int adsShown() {
        return ShadowLog.getLogsForTag("Ads").size();
    }

    @Test
    public void openingShowsToolbarSixTabsAndFirstPage() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Equal titles show the toolbar was installed as the support action bar.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            // Tab i reads "tips" + (i + 1), so index 0 reads tips1 and index 5 reads tips6.
            assertEquals("tips" + (i + 1), tabs.getTabAt(i).getText());
        }
        assertEquals(0, pager.getCurrentItem());
        Fragment page = shownPage(activity);
        assertTrue(page instanceof tips1);
        assertEquals(activity.getString(R.string.tips1), ((TextView) page.getView()).getText());
    }

    @Test
    public void tappingATabOrSwipingTheSameMoveBoth() {
        // Tab 3 must move the pager to item 3, whose fragment class is tips4 because class numbers
        // start at 1.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(shownPage(activity) instanceof tips4);

        // The reverse direction: moving the pager to item 2 must select tab 2, shown as tips3.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(shownPage(activity) instanceof tips3);
    }

    @Test
    public void adapterGivesNothingOutsideItsSixPages() {
        MainActivity.SectionsPagerAdapter adapter = (MainActivity.SectionsPagerAdapter) pager.getAdapter();
        assertEquals(6, adapter.getCount());
        assertEquals("tips6", adapter.getPageTitle(adapter.getCount() - 1));
        // -1 and 6 sit just outside 0..5, and the adapter must answer null for both the page and
        // its title rather than throw.
        for (int position : new int[] {-1, 6}) {
            assertNull(adapter.getItem(position));
            assertNull(adapter.getPageTitle(position));
        }
    }

    @Test
    public void adsShowAtLaunchAndForNewPagesOnly() {
        int atLaunch = adsShown();
        assertTrue(atLaunch > 0);
        // The first logged line carries the ad unit id from R.string.inter, because the stub's
        // show() logs that id.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains(activity.getString(R.string.inter)));

        // Moving to page 5, never visited yet, must show exactly one more ad.
        tabs.getTabAt(5).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(atLaunch + 1, adsShown());

        // Going back to page 0, already shown at launch, must add no ad.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(atLaunch + 1, adsShown());
    }
}
