package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for Material's tab indicator interpolator, which the library keeps package-private: the
 * indicator spans a tab's bounds, and each interpolator moves it from one tab to the next.
 */
public class TabIndicatorInterpolator {
    /** The indicator's bounds under a tab. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator between two tabs for an offset from 0 to 1; the app's interpolator does. */
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
    }
}
