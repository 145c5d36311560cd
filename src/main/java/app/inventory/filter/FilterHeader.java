/*
 * Holds a root view and context and finds the filter icon inside that root, so callers can tint
 * the icon or open the filter dialog from the same root.
 */
package app.inventory.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

public class FilterHeader {
    public Context context;
    public View root;

    public ImageView filterIcon;


    public FilterHeader(View view, Context context){
        this.context = context;
        this.root = view;

        // The returned DAO is discarded.
        DatabaseClass.getInstance(context.getApplicationContext()).getInventoryDao();

        filterIcon = view.findViewById(R.id.filter);
    }
}
