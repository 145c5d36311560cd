/*
 * Switches a DiscountDialog between entering an absolute amount and a percent. Mode 0 selects the
 * absolute amount and any other mode selects the percent. Each click highlights the chosen label,
 * shows the matching view, hides the other one and stores the unit code in the dialog.
 */
package app.scanner;

import android.view.View;
import android.widget.TextView;

import com.draretec.pridatec.R;

public final class UnitToggleClickListener implements View.OnClickListener {

    public final DiscountDialog holder;
    public final int mode;
    public final TextView percentView;
    public final TextView absoluteView;

    public UnitToggleClickListener(DiscountDialog holder, TextView absoluteView, TextView percentView, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.absoluteView = absoluteView;
        this.percentView = percentView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The selected label gets colorPrimary and the other gets blueButtons, so exactly
                // one label appears active after any click.
                holder.currencyLabel.setBackgroundColor(holder.context.getResources().getColor(R.color.colorPrimary));
                holder.percentLabel.setBackgroundColor(holder.context.getResources().getColor(R.color.blueButtons));
                absoluteView.setVisibility(View.VISIBLE);
                percentView.setVisibility(View.GONE);
                // Unit 5 means an absolute amount and 6 a percent; the value lives in the dialog,
                // where the Done handler can read it.
                holder.unit = 5;
                break;

            default:
                holder.currencyLabel.setBackgroundColor(holder.context.getResources().getColor(R.color.blueButtons));
                holder.percentLabel.setBackgroundColor(holder.context.getResources().getColor(R.color.colorPrimary));
                absoluteView.setVisibility(View.GONE);
                percentView.setVisibility(View.VISIBLE);
                holder.unit = 6;
        }
    }
}
