/*
 * Builds and shows a dialog for entering a discount or a charge for one record. The dialog can be
 * entered as a currency amount or as a percent. The constructor only stores the index and target,
 * and show() inflates the layout and wires every button. Done goes to LanguageClickListener with
 * the input field, Cancel and Remove go to DiscountClickListener, and the two unit labels go to
 * UnitToggleClickListener, which writes the chosen unit back into this object.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.draretec.pridatec.R;

import listeners.LanguageClickListener;
import runnables.SharedRunnable;

public class DiscountDialog {

    /**
     * The unit is 5 for an absolute amount and 6 for a percent. It starts at 5 to match the
     * absolute view, and UnitToggleClickListener updates it.
     */
    public int unit = 5;
    public TextView currencyLabel;
    public TextView percentLabel;

    public int index;
    public Context context;
    public Dialog dialog;
    public double amount = 0;
    public int target;

    /**
     * Nothing is inflated here, so show() must be called before any field that refers to a view is
     * used.
     */
    public DiscountDialog(Context context, int index, int target) {
        this.context = context;
        this.index = index;
        this.target = target;
    }

    public void show() {
        dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.scanner_discount_charges);

        // These labels must be assigned before the toggle listeners are wired, since those
        // listeners read them through this object on every click.
        currencyLabel = (TextView) dialog.findViewById(R.id.head2);
        percentLabel = (TextView) dialog.findViewById(R.id.head3);
        EditText amountInput = dialog.findViewById(R.id.inputValue);

        dialog.findViewById(R.id.done).setOnClickListener(new LanguageClickListener(DiscountDialog.this, amountInput));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DiscountClickListener(DiscountDialog.this, 0));
        dialog.findViewById(R.id.removeButton).setOnClickListener(new DiscountClickListener(DiscountDialog.this, 1));

        // Index 3 relabels the dialog for discounts and index 4 for charges. Any other index keeps
        // the layout's own texts.
        if(index==3) {
            ((TextView) dialog.findViewById(R.id.head)).setText(context.getResources().getString(R.string.add_discount));
            ((TextView) dialog.findViewById(R.id.removeButton)).setText(context.getResources().getString(R.string.removeDiscount));
        }else if(index==4) {
            ((TextView) dialog.findViewById(R.id.head)).setText(context.getResources().getString(R.string.add_charges));
            ((TextView) dialog.findViewById(R.id.removeButton)).setText(context.getResources().getString(R.string.removeCharges));

        }
        currencyLabel.setText(context.getResources().getString(R.string.rupee));
        percentLabel.setText(context.getResources().getString(R.string.percent));

        TextView percentView = (TextView) dialog.findViewById(R.id.percent);
        TextView absoluteView = (TextView) dialog.findViewById(R.id.absolute);

        currencyLabel.setOnClickListener(new UnitToggleClickListener(DiscountDialog.this, absoluteView, percentView, 0));
        percentLabel.setOnClickListener(new UnitToggleClickListener(DiscountDialog.this, absoluteView, percentView, 1));

        TextView inputView = (TextView) dialog.findViewById(R.id.inputValue);
        // inputValue is looked up a second time here as a TextView, so amountInput and inputView
        // are the same view.
        new Thread(new SharedRunnable(DiscountDialog.this, inputView)).start();

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


}
