/*
 * Exercises SectorFrameLayout under Robolectric. setUp adds a main view and three GONE items,
 * registers the main view and counts listener callbacks. Each test toggles, lets the main looper
 * run, then checks that every item sits at a set angle on a 50 dp circle.
 */
package com.ss.union.game.sdk.core.vapp.buoy.sector;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ss.union.game.sdk.common.util.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SectorFrameLayoutTest {
    private final SectorFrameLayout layout = new SectorFrameLayout(RuntimeEnvironment.getApplication());
    private final View main = new View(layout.getContext());
    /**
     * Items start GONE, so any VISIBLE seen later was set by the layout.
     */
    private final View[] items = new View[3];
    private int expanded;
    private int collapsed;

    @Before
    public void setUp() {
        layout.addView(main);
        for (int i = 0; i < items.length; i++) {
            items[i] = new View(layout.getContext());
            items[i].setVisibility(View.GONE);
            layout.addView(items[i]);
        }
        layout.setMainView(main);
        layout.setListener(new SectorFrameLayout.SectorCallback() {
            @Override
            public void onExpanded() {
                expanded++;
            }

            @Override
            public void onCollapsed() {
                collapsed++;
            }
        });
    }

    /**
     * Advances the main looper clock one second, so work the toggle posts within that time has run
     * before anything is asserted.
     */
    private void toggleAndFinish() {
        layout.toggle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void assertAt(View item, int degrees) {
        double radius = DisplayUtils.dpToPx(50);
        assertEquals(View.VISIBLE, item.getVisibility());
        // Expects x = -cos(deg)·r and y = -sin(deg)·r, within 0.01 px. With r = 50 px, 80 degrees
        // gives about -8.68 and -49.24, and 181 gives about +49.99 and +0.87, both signs reversed
        // from 1 degree.
        assertEquals(-Math.cos(Math.toRadians(degrees)) * radius, item.getTranslationX(), 0.01);
        assertEquals(-Math.sin(Math.toRadians(degrees)) * radius, item.getTranslationY(), 0.01);
    }

    @Test
    public void toggleFansItemsOutToTheRightAndBack() {
        toggleAndFinish();
        assertAt(items[0], 1);
        assertAt(items[1], 80);
        assertAt(items[2], 100);
        assertEquals(0f, main.getTranslationX(), 0f);
        // onExpanded is expected once per item, three in all, and the collapse below is likewise
        // expected to give three onCollapsed.
        assertEquals(3, expanded);

        toggleAndFinish();
        for (View item : items) {
            assertEquals(View.GONE, item.getVisibility());
        }
        assertEquals(3, collapsed);
    }

    @Test
    public void leftFacingMenuUsesItsOwnAnglesAndCollapseHidesAtOnce() {
        layout.setDirectionRight(false);
        toggleAndFinish();
        assertAt(items[0], 181);
        assertAt(items[1], 104);

        // collapse hides the items without the looper and fires no onCollapsed, yet the next
        // toggle still expands.
        layout.collapse();
        assertEquals(View.GONE, items[0].getVisibility());
        assertEquals(0, collapsed);
        toggleAndFinish();
        assertEquals(View.VISIBLE, items[0].getVisibility());
    }
}
