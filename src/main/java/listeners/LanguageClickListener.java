package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.draretec.pridatec.R;

import app.language.LanguageStore;
import app.main.AppSetup;
import app.scanner.ChargeApplier;
import app.scanner.DeleteRecordSnackbar;
import app.scanner.DiscountDialog;
import app.stock.StockTakingEntry;
import app.stocktaking.StockTakingAdapter;

/**
 * One click handler whose constructor sets its kind: on a language card it stores the language
 * code where the next start finds it, applies it and shows the screen again in that language (the
 * main screen follows when it shows again); on
 * a counted product's delete button it deletes it with undo; on the discount dialog's done it
 * applies the amount entered.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public LanguageClickListener(Activity activity, String code) {
        this.kind = 0;
        this.target = activity;
        this.value = code;
    }

    public LanguageClickListener(StockTakingAdapter adapter, StockTakingEntry entry) {
        this.kind = 1;
        this.target = adapter;
        this.value = entry;
    }

    public LanguageClickListener(DiscountDialog dialog, EditText amountInput) {
        this.kind = 2;
        this.target = dialog;
        this.value = amountInput;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Activity activity = (Activity) target;
                LanguageStore.language = (String) value;
                activity.getSharedPreferences(LanguageStore.PREFERENCES, Activity.MODE_PRIVATE).edit()
                        .putString(LanguageStore.KEY, LanguageStore.language).apply();
                AppSetup.apply(activity.getBaseContext());
                activity.recreate();
                return;
            case 1:
                new DeleteRecordSnackbar((StockTakingEntry) value, ((StockTakingAdapter) target).context);
                return;
            default:
                DiscountDialog dialog = (DiscountDialog) target;
                double amount;
                try {
                    amount = Double.parseDouble(((EditText) value).getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(dialog.context, dialog.context.getString(R.string.enterValidInput), Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.amount = amount;
                new ChargeApplier(dialog.context, dialog.index, dialog.unit, amount, dialog.target);
                dialog.dialog.dismiss();
        }
    }
}
