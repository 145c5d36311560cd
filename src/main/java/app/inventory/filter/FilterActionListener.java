/*
 * Handles the apply and cancel buttons of the filter dialog. Action 0 maps the spinner to a sort
 * code, reloads the inventory through a new repository, tints the header filter icon to show
 * whether a filter is active, and then dismisses the dialog. Any other action only dismisses. It
 * reads and writes the static FilterState shared with the dialog and the category adapter.
 */
package app.inventory.filter;

import android.view.View;
import android.widget.Spinner;

import com.draretec.pridatec.R;

import app.inventory.pending.InventoryRepository;

public final class FilterActionListener implements View.OnClickListener {

    public final FilterDialog dialog;
    public final int action;

    public FilterActionListener(FilterDialog d, int action){
        this.action = action;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                Spinner spinner = dialog.dialog.findViewById(R.id.spinner);
                // spinner positions map to the repository's sort codes
                if(spinner.getSelectedItemId() == 0)
                    FilterState.sortOption = 5;
                else if(spinner.getSelectedItemId() == 1)
                    FilterState.sortOption = 1;
                else if(spinner.getSelectedItemId() == 2)
                    FilterState.sortOption = 3;
                else if(spinner.getSelectedItemId() == 3)
                    FilterState.sortOption = 2;

                if(FilterState.selectedCategory != null) {
                    // A real category, meaning any entry other than the "all" entry, runs a
                    // filtered query and always marks the icon as active.
                    if (!FilterState.selectedCategory.equals(dialog.context.getString(R.string.allCategory))) {
                        InventoryRepository repo = new InventoryRepository(dialog.root, dialog.context);
                        repo.getFilteredInventory(FilterState.selectedCategory, FilterState.sortOption);
                        FilterHeader header = new FilterHeader(dialog.root, dialog.context);

                        header.filterIcon.setColorFilter(dialog.context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    else {
                        InventoryRepository repo = new InventoryRepository(dialog.root, dialog.context);
                        repo.getInventory(FilterState.sortOption);

                        FilterHeader header = new FilterHeader(dialog.root, dialog.context);

                        // With "all" chosen, the icon shows as active only when the sort is not
                        // code 1. For example, "all" with quantity sorting leaves the icon in the
                        // background color.
                        boolean state = FilterState.sortOption != 1;

                        header.filterIcon.setColorFilter(dialog.context.getResources().getColor(state ? R.color.colorPrimaryDark : R.color.appBackground));
                    }
                }
                else{
                    InventoryRepository repo = new InventoryRepository(dialog.root, dialog.context);
                    repo.getInventory(FilterState.sortOption);

                    FilterHeader header = new FilterHeader(dialog.root, dialog.context);

                    header.filterIcon.setColorFilter(dialog.context.getResources().getColor(R.color.appBackground));
                }

                dialog.dialog.dismiss();
                break;

            default:
                dialog.dialog.dismiss();
                break;
        }
    }
}
