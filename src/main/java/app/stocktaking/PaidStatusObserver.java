/*
 * Paints the fragment's status card once from an observed Boolean. True, or a null value, gives
 * the paid text, the green colour and the done icon; false gives the credit text, the topCard
 * colour and the about icon. The fragment's initialFlag gates the update, and the observer clears
 * it after the first repaint. Later values then change nothing until something sets the flag
 * again.
 */
package app.stocktaking;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.draretec.pridatec.R;

public final class PaidStatusObserver implements Observer {
    public final StockTakingFragment fragment;
    public final TextView statusText;
    public final CardView card;
    public final ImageView icon;

    public PaidStatusObserver(StockTakingFragment stockTakingFragment, TextView textView, CardView cardView, ImageView imageView) {
        this.fragment = stockTakingFragment;
        this.statusText = textView;
        this.card = cardView;
        this.icon = imageView;
    }

    @Override
    public final void onChanged(Object obj) {
        StockTakingFragment stockTakingFragment = this.fragment;
        TextView textView = this.statusText;
        CardView card = this.card;
        ImageView imageView = this.icon;
        Boolean bool = (Boolean) obj;
        if (stockTakingFragment.initialFlag) {
            // Starts as paid, so only a delivered false turns the card to credit.
            boolean flag = true;
            try {
                flag = bool;
            } catch (Exception e) {
                // A null value keeps the paid state
            }
            Context context = stockTakingFragment.requireContext();
            if (flag) {
                textView.setText(context.getString(R.string.paid));
                card.setCardBackgroundColor(stockTakingFragment.requireContext().getResources().getColor(R.color.green));
                imageView.setImageResource(R.drawable.vector_done);
            } else {
                textView.setText(context.getString(R.string.credit));
                card.setCardBackgroundColor(stockTakingFragment.requireContext().getResources().getColor(R.color.topCard));
                imageView.setImageResource(R.drawable.vector_about);
            }
            // Cleared only after painting, so whichever value is delivered first decides the card.
            stockTakingFragment.initialFlag = false;
        }
    }
}
