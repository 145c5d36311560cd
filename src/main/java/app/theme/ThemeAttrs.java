/*
 * Holds two constant int tables named for style and layout attributes; final fixes the array
 * references, not their elements.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] styleAttrs = new int[]{2130968762, 2130968967};
    public static final int[] layoutAttrs = new int[]{2130968632, 2130968890, 2130968892, 2130968980, 2130969322, 2130969325, 2130969328, 2130969329, 2130969330, 2130969510, 2130969513};

}
