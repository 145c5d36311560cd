/*
 * Holds the paints and colors for drawing a shadow from one base color, of which updateColors
 * derives three alpha levels. The constructor must create shadowPaint before calling updateColors,
 * because that method sets shadowPaint's color.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

  public static final int[] shadowColors = new int[3];

  public static final float[] shadowPositions = {0.0F, 0.5F, 1.0F};

  public static final int[] gradientColors = new int[4];

  public static final float[] gradientPositions = {0.0F, 0.0F, 0.5F, 1.0F};

  public int startColor;

  public int middleColor;

  public int endColor;

  public Paint clearPaint;

  public final Paint shadowPaint;

  public final Paint fillPaint;

  public final Paint copyPaint;

  public ShadowRenderer() {
    shadowPaint = new Paint();
    updateColors(0xff000000);

    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);

    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // copyPaint starts with fillPaint's dither flag and fill style.
    copyPaint = new Paint(fillPaint);
  }

  /**
   * The alphas 68, 20 and 0 out of 255 are roughly 27%, 8% and 0% opacity, and the start color
   * also becomes shadowPaint's color.
   */
  public void updateColors(int color) {
    // The same color at decreasing alpha for the start, middle and end of the shadow.
    startColor = ColorUtils.setAlphaComponent(color, 68);
    middleColor = ColorUtils.setAlphaComponent(color, 20);
    endColor = ColorUtils.setAlphaComponent(color, 0);
    shadowPaint.setColor(startColor);
  }

  public final Path path = new Path();

}
