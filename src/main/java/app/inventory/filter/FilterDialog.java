/*
 * Builds and shows the filter popup, which lists the stored categories and offers four sort
 * choices, and restores the choices FilterState kept from an earlier opening. The constructor
 * shows the dialog before looking up its views and installs an empty category adapter. It then
 * subscribes a FilterObserver to the DAO's category LiveData, so the adapter is replaced when the
 * list arrives. Apply and cancel go to FilterActionListener, which reads the spinner and
 * FilterState and dismisses the dialog.
 */
package app.inventory.filter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.stock.InventoryDao;

public class FilterDialog implements CategoryAdapter.CategoryClickListener {

    public Context context;
    public View root;
    public Dialog dialog;
    public List<String> categories;
    public TextView noCategoryText;

    public FilterDialog(Context context, View root){

        this.context = context;
        this.root = root;

        dialog = new Dialog(this.context);

        dialog.setContentView(R.layout.filter_dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        noCategoryText = dialog.findViewById(R.id.noCategoryFound);

        findViewById(R.id.categoryHead).setVisibility(View.VISIBLE);
        findViewById(R.id.filterRecycler).setVisibility(View.VISIBLE);

        findViewById(R.id.apply).setOnClickListener(new FilterActionListener(this, 0));
        findViewById(R.id.cancel).setOnClickListener(new FilterActionListener(this, 1));

        // Starts empty so the grid has an adapter before the category query returns.
        CategoryAdapter adapter = new CategoryAdapter(this.context, this, new ArrayList<String>());

        RecyclerView recyclerView = findViewById(R.id.filterRecycler);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);

        InventoryDao dao = DatabaseClass.getInstance(context.getApplicationContext()).getInventoryDao();
        // The context is cast to LifecycleOwner, so it must be an activity or another owner; the
        // observation stops when that owner is destroyed.
        dao.getAllCategories().observe((LifecycleOwner) context, new FilterObserver(this, recyclerView));

        String category = FilterState.selectedCategory;

        if(category != null)
            showSelectedCategory(category);

        SpinnerSelectionListener listener = new SpinnerSelectionListener(context);

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(listener);
        List<String> categories = new ArrayList<>();

        // The order of these entries must match the position-to-code mapping in
        // FilterActionListener.
        categories.add(listener.context.getResources().getString(R.string.purchaseDate));
        categories.add(listener.context.getResources().getString(R.string.quantity));
        categories.add(listener.context.getResources().getString(R.string.topProfitable));
        categories.add(listener.context.getResources().getString(R.string.lowInventory));

        ArrayAdapter<String> aa = new ArrayAdapter<>(listener.context, android.R.layout.simple_spinner_item, categories);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        int index = FilterState.sortOption;

        spinner.setAdapter(aa);

        // Code 0 means no sort has been applied yet and keeps the first entry. Code 5, set for
        // purchase date, reaches the final else and also selects entry 0.
        if(index == 0)
            return;

        if(index == 1)
            spinner.setSelection(1);

        else if(index == 3)
            spinner.setSelection(2);

        else if(index == 2)
            spinner.setSelection(3);

        else
            spinner.setSelection(0);
    }

    public void showSelectedCategory(String category){

        TextView categoryHead = findViewById(R.id.categoryHead);
        // Produces text such as "<selected label> : Tools"; the category holder calls this again
        // on every tap.
        String selectedCategoryMessage = MessageFormat.format("{0} : {1}", context.getResources().getString(R.string.selectedCategory), category);

        categoryHead.setText(selectedCategoryMessage);
    }

    /**
     * Only works after setContentView, since it searches the dialog's content.
     */
    private <T extends View> T findViewById(int id){
        return dialog.findViewById(id);
    }
}
