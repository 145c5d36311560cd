/*
 * One click handler type with three behaviors, chosen by the constructor that sets mode. Each
 * constructor stores the adapter or fragment, the data item, and the view holder or card as plain
 * Objects, which onClick casts back. Mode 0 toggles an order's paid flag, recolors its check icon
 * and persists it with ActionRunnable action 1 in the background. Mode 1 copies a stock row's
 * shown quantity and prices into its entry and opens the edit dialog. Mode 2 applies and stores
 * the chosen language and highlights its card.
 */
package app.orders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.language.LanguageStore;
import app.signup.SignUpLanguageFragment;
import app.stock.ProductSummary;
import app.stock.StockTakingEntry;
import app.stocktaking.StockTakingAdapter;

import com.draretec.pridatec.R;

import data.ActionRunnable;
import data.NotesRepository;

import java.text.NumberFormat;
import java.text.ParsePosition;

public final class ItemActionListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object item;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PurchaseOrderAdapter adapter = (PurchaseOrderAdapter) this.target;
                ProductSummary order = (ProductSummary) this.item;
                PurchaseOrderAdapter.OrderViewHolder holder = (PurchaseOrderAdapter.OrderViewHolder) (this.holder);

                // The flag is flipped in memory first, so the icon and the stored record both get
                // the new value.
                boolean b = !order.paid;
                order.paid = b;
                adapter.updateCheckIcon(holder, b);
                NotesRepository repository = new NotesRepository(adapter.context);
                new Thread(new ActionRunnable(repository, order, 1)).start();
                return;
            case 1:
                StockTakingAdapter adapter2 = (StockTakingAdapter) this.target;
                StockTakingEntry item = (StockTakingEntry) this.item;
                StockTakingAdapter.ItemViewHolder holder2 = (StockTakingAdapter.ItemViewHolder) this.holder;
                // The quantity text must be a plain integer; text such as "2.5" makes parseInt
                // throw.
                item.quantity = Integer.parseInt(holder2.quantityView.getText().toString());
                // Prices are shown after a "₹ " prefix, and only the text after those two
                // characters is parsed, with MessageFormat's grouping, so "₹ 1,250" gives 1250.
                item.buyPrice = NumberFormat.getInstance().parse(holder2.buyPriceView.getText().toString(), new ParsePosition(holder2.buyPriceView.getText().toString().indexOf("₹ ") + 2)).doubleValue();
                // If the prefix is missing, indexOf gives -1, so parsing starts at index 1.
                item.sellPrice = NumberFormat.getInstance().parse(holder2.sellPriceView.getText().toString(), new ParsePosition(holder2.sellPriceView.getText().toString().indexOf("₹ ") + 2)).doubleValue();
                new StockTakingAdapter.EditRecordDialog(holder2, adapter2.context, item);
                return;
            default:
                SignUpLanguageFragment signUpLanguageFragment = (SignUpLanguageFragment) this.target;
                String language = (String) this.item;
                // All three cards are first reset to their unselected colors, so only the clicked
                // card ends up highlighted.
                CardView card = (CardView) this.holder;
                ((CardView) signUpLanguageFragment.rootView.findViewById(R.id.english)).setCardBackgroundColor(-6543440);
                ((CardView) signUpLanguageFragment.rootView.findViewById(R.id.hindi)).setCardBackgroundColor(-16738680);
                ((CardView) signUpLanguageFragment.rootView.findViewById(R.id.kannada)).setCardBackgroundColor(-26624);
                // The chosen code is stored globally and kept for the next start; the label shows
                // Hindi for "hi", Kannada for "kn", and English for anything else.
                LanguageStore.language = language;
                // apply() writes the preference asynchronously, so the click does not wait on
                // disk.
                signUpLanguageFragment.requireContext().getSharedPreferences(LanguageStore.PREFERENCES, Context.MODE_PRIVATE).edit()
                        .putString(LanguageStore.KEY, language).apply();

                ((TextView) signUpLanguageFragment.rootView.findViewById(R.id.language)).setText(language.equals("hi") ? R.string.hindi : (language.equals("kn") ? R.string.kannada : R.string.english));
                // The clicked card is matched by identity against the english and hindi cards; any
                // other card gets the third highlight color.
                card.setCardBackgroundColor(card == signUpLanguageFragment.rootView.findViewById(R.id.english) ? -10875801 : (card == signUpLanguageFragment.rootView.findViewById(R.id.hindi) ? -16755379 : -7252224));
        }
    }

    /**
     * Each constructor fixes the mode: 1 here for a stock-taking row, 2 for a language card, and 0
     * for a purchase order row.
     */
    public ItemActionListener(StockTakingAdapter stockTakingAdapter, StockTakingEntry stockItem, StockTakingAdapter.ItemViewHolder holder) {
        mode = 1;
        this.target = stockTakingAdapter;
        this.item = stockItem;
        this.holder = holder;
    }

    public ItemActionListener(SignUpLanguageFragment signUpLanguageFragment, String language, CardView card) {
        mode = 2;
        this.target = signUpLanguageFragment;
        this.item = language;
        this.holder = card;
    }

    public ItemActionListener(PurchaseOrderAdapter purchaseOrderAdapter, ProductSummary order, PurchaseOrderAdapter.OrderViewHolder orderViewHolder) {
        mode = 0;
        this.target = purchaseOrderAdapter;
        this.item = order;
        this.holder = orderViewHolder;
    }
}
