package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabIndicatorInterpolator;

/**
 * Moves the tab indicator with different easing on its two edges, so it stretches toward the
 * target tab and then shrinks.
 */
public class SineTabInterpolator extends TabIndicatorInterpolator {
  /**
   * Sine easing with acceleration and no initial speed.
   *
   * @param factor Animation progress
   * @return Eased value
   */
  public static float easeInSine(float factor) {
    // Maps 0 to 0 and 1 to 1 but starts slowly. At 0.5 it gives 1 - cos(pi/4), about 0.293.
    return (float) (1 - Math.cos((factor * Math.PI) / 2));
  }

    @Override
  public void setIndicatorBoundsForOffset(TabLayout tabLayout,
                            View startView,
                            View endView,
                            float offset,
                            Drawable background) {
    RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
    RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
    float left;
    float right;
    // The leading edge uses sine, which starts fast, and the trailing edge uses the slow start. At
    // offset 0.5 they give about 0.707 and 0.293. Both give 0 and 1 at the ends, so the edges land
    // exactly on the tabs.
    if (startIndicator.left < endIndicator.left) {
      // Moving to the right -- making right edge move first
      left = easeInSine(offset);
      right = (float) Math.sin((offset * Math.PI) / 2);
    } else {
      // Moving to the left -- making left edge move first
      left = (float) Math.sin((offset * Math.PI) / 2);
      right = easeInSine(offset);
    }

    // Now update the background
    background.setBounds(
        AnimationUtils.lerp((int)startIndicator.left, (int)endIndicator.left, left),
        background.getBounds().top,
        AnimationUtils.lerp((int)startIndicator.right, (int)endIndicator.right, right),
        background.getBounds().bottom);
  }
}
