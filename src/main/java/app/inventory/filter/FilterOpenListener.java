/*
 * Opens a new filter dialog with the header's context and root view each time it is clicked.
 */
package app.inventory.filter;

import android.view.View;

public class FilterOpenListener implements View.OnClickListener {
    public final FilterHeader header;

    public FilterOpenListener(FilterHeader header){
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        new FilterDialog(header.context, header.root);
    }
}
