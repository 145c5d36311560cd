/*
 * Radio button with Material theming. The constructor wraps the context in a theme overlay and
 * reads an optional button tint and a flag from styled attributes. When the view is attached with
 * the flag set and no tint in place, it installs a tint list built from the theme's colors. The
 * list is built once and cached in materialThemeTintList.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.attributes.AttrSets;

import com.google.android.material.color.MaterialColors;

import com.draretec.pridatec.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {



    /**
     * Style used when the radioButtonStyle theme attribute gives none.
     */
    private static final int DEF_STYLE_RES =
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * A ColorStateList picks the first matching state set, and the colors array below uses the
     * same indexes; a negative id means that state must be absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList materialThemeTintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(
                        context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES),
                attrs,
                R.attr.radioButtonStyle);

        // Reads from the view's own context, which carries the overlay applied in the super call.
        Context context2 = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        AttrSets.materialRadioButton,
                        R.attr.radioButtonStyle,
                        DEF_STYLE_RES);

        // Index 0 of AttrSets.materialRadioButton holds the button tint; it is applied only when
        // set, leaving any existing tint otherwise.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, 0));
        }

        // Index 1 is only stored here, default false; it takes effect in onAttachedToWindow.
        useMaterialThemeColors = a.getBoolean(1, false);

        // The TypedArray must not be read after recycle.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use; later calls return the cached list, even if the theme colors
        // have changed.
        if (materialThemeTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Each color is layered over colorSurface at an alpha: enabled and checked uses
            // colorControlActivated at full strength, enabled and unchecked uses colorOnSurface at
            // 0.54, and both disabled states use it at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeTintList;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skips when a tint is already set, so a tint from the attributes wins over the theme
        // colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Use the theme's colorControlActivated color as the button tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than bringing back an earlier tint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
