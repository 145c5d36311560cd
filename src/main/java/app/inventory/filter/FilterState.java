/*
 * Static filter choices that the dialog, its listeners and the adapter share across openings.
 */
package app.inventory.filter;

public class FilterState {

    public static String selectedCategory = null;

    public static int sortOption = 0;
}
