/*
 * Shows the category names as a grid of colored cards and turns a tap on a card into the current
 * filter category. The adapter inflates each row, colors its card by position, and passes the
 * listener to every holder. The holder reads the tapped name from the dialog's own category list,
 * stores it in FilterState and updates the dialog heading. The listener must be a FilterDialog
 * whose categories list matches the adapter's list, because clicks index into that list.
 */
package app.inventory.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final CategoryClickListener listener;
    public final List<String> categories;
    public Context context;

    public CategoryAdapter(Context context, CategoryClickListener listener, List<String> list){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        categories = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Inflate with attachToRoot false, since RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.inventory_filter_recycler, parent, false);
        return new CategoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.categoryName.setText(categories.get(position));

        int backColor = Color.DKGRAY;
        // Colors repeat every seven positions: position 9 gives 9 % 7 = 2 and a green card, the
        // same as position 2.
        int rem = position % 7;

        if(rem == 0)
            backColor = context.getResources().getColor(R.color.InventoryPink);
        else if(rem == 1)
            backColor = context.getResources().getColor(R.color.InventoryYellow);
        else if(rem == 2)
            backColor = context.getResources().getColor(R.color.InventoryGreen);
        else if(rem == 3)
            backColor = context.getResources().getColor(R.color.InventoryRed);
        else if(rem == 4)
            backColor = context.getResources().getColor(R.color.InventoryBlue);
        else if(rem == 5)
            backColor = context.getResources().getColor(R.color.InventoryOrange);
        else if(rem == 6)
            backColor = context.getResources().getColor(R.color.InventoryMagenta);

        categoryHolder.card.setCardBackgroundColor(backColor);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final CategoryClickListener listener;
        public final TextView categoryName;
        public final CardView card;

        public CategoryViewHolder(View itemView, CategoryClickListener listener){
            super(itemView);

            this.listener = listener;
            categoryName = itemView.findViewById(R.id.category);
            card = itemView.findViewById(R.id.categoryCard);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v){
            // getAdapterPosition returns NO_POSITION while the item is being removed or rebound,
            // and the check below skips that case.
            int position = getAdapterPosition();
            // the click listener is always the filter dialog
            FilterDialog dialog = (FilterDialog) listener;
            List<String> categories = dialog.categories;
            if(categories != null && position != RecyclerView.NO_POSITION){
                FilterState.selectedCategory = categories.get(position);
                dialog.showSelectedCategory(dialog.categories.get(position));
            }
        }
    }

    /**
     * Marker interface with no methods; it only lets the dialog be passed in as the listener and
     * cast back on click.
     */
    public interface CategoryClickListener{
    }
}
