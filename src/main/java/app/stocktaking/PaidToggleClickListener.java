/*
 * Flips the status card between paid and credit on each click, judging the current state by the
 * text the card shows. Each flip repaints the text, colour and icon to match the new state. It
 * then starts a new thread running FidRegistrationRunnable with a fresh repository and the new
 * state: false for credit, true for paid. The repository work therefore runs on its own thread,
 * not on the click.
 */
package app.stocktaking;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draretec.pridatec.R;

import java.util.Objects;

import app.task.FidRegistrationRunnable;
import data.StockTakingRepository;

public final class PaidToggleClickListener implements View.OnClickListener {
    public final StockTakingFragment fragment;
    public final TextView statusText;
    public final CardView card;
    public final ImageView icon;

    public PaidToggleClickListener(StockTakingFragment stockTakingFragment, TextView textView, CardView cardView, ImageView imageView) {
        this.fragment = stockTakingFragment;
        this.statusText = textView;
        this.card = cardView;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        StockTakingFragment stockTakingFragment = this.fragment;
        Objects.requireNonNull(stockTakingFragment);
        // The shown text is compared with the localized paid string; any other text, credit or
        // empty alike, counts as not paid, and the click switches the card to paid.
        if (this.statusText.getText().toString().equals(stockTakingFragment.requireContext().getString(R.string.paid))) {
            this.statusText.setText(stockTakingFragment.requireContext().getString(R.string.credit));
            this.card.setCardBackgroundColor(stockTakingFragment.requireContext().getResources().getColor(R.color.topCard));
            this.icon.setImageResource(R.drawable.vector_about);
            // A new repository is built for every click from the application context.
            StockTakingRepository stockTakingRepository = new StockTakingRepository((Application) stockTakingFragment.requireContext().getApplicationContext());
            Thread thread = new Thread(new FidRegistrationRunnable(stockTakingRepository ,false));
            thread.start();
            return;
        }
        // Reached when the card was not showing paid; mirrors the branch above with the paid look
        // and true.
        this.statusText.setText(stockTakingFragment.requireContext().getString(R.string.paid));
        this.card.setCardBackgroundColor(stockTakingFragment.requireContext().getResources().getColor(R.color.green));
        this.icon.setImageResource(R.drawable.vector_done);
        StockTakingRepository stockTakingRepository2 = new StockTakingRepository((Application) stockTakingFragment.requireContext().getApplicationContext());
        Thread thread2 = new Thread(new FidRegistrationRunnable(stockTakingRepository2 ,true));
        thread2.start();
    }
}
