package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

/**
 * Stand-in for Material's tab indicator interpolator, which the library keeps package-private: the
 * indicator spans a tab's bounds, and by default moves linearly from one tab to the next.
 */
public class a_2 {
    /** The indicator's bounds under a tab. */
    public static RectF a(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator between two tabs for an offset from 0 to 1. */
    public void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
        RectF start = a(tabLayout, startView);
        RectF end = a(tabLayout, endView);
        indicator.setBounds(AnimationUtils.lerp((int) start.left, (int) end.left, offset), indicator.getBounds().top,
                AnimationUtils.lerp((int) start.right, (int) end.right, offset), indicator.getBounds().bottom);
    }
}
