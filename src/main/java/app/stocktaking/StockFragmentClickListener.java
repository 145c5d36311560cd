/*
 * Dispatches clicks from the stock-taking fragment by the action code given at construction. Codes
 * 0 and 1 open a DiscountDialog with different first arguments, and 2 builds and shows a delete
 * dialog. Code 3 starts a background task on a new repository and replaces the fragment with a
 * fresh StockTakingFragment. Code 4 starts a background task given the fragment itself, and any
 * other code opens the vendor name dialog with the last scanned code.
 */
package app.stocktaking;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.draretec.pridatec.R;

import java.util.Objects;

import app.scanner.DialogHolder;
import app.scanner.DiscountDialog;
import app.scanner.DiscountDialogClickListener;
import app.task.MultiTaskRunnable;
import data.StockTakingRepository;

public final class StockFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final StockTakingFragment fragment;

    public StockFragmentClickListener(StockTakingFragment stockTakingFragment ,int i) {
        this.action = i;
        this.fragment = stockTakingFragment;
    }

    @Override
    public final void onClick(View view) {
       switch (this.action) {
	    	case 0:
	                DiscountDialog sdd = new DiscountDialog(fragment.getContext() ,3 ,2);
	                sdd.show();
	                return;
	            case 1:
	                DiscountDialog discountDialog = new DiscountDialog(fragment.getContext() ,4 ,2);
	                discountDialog.show();
	                return;
	            case 2:
	                // The delete dialog reuses DiscountDialogClickListener, 0 for done and 1 for
	                // cancel, on a DialogHolder created with the value 2.
	                DialogHolder deleteDialog = new DialogHolder(fragment.getContext() ,2);
	                deleteDialog.dialog = new Dialog(deleteDialog.context);
	                deleteDialog.dialog.setContentView(R.layout.delete_dialog);
	                deleteDialog.dialog.findViewById(R.id.done).setOnClickListener(new DiscountDialogClickListener(deleteDialog, 0));
	                deleteDialog.dialog.findViewById(R.id.cancel).setOnClickListener(new DiscountDialogClickListener(deleteDialog, 1));
	                deleteDialog.dialog.show();
	                return;
	            case 3:
	                StockTakingRepository repository = new StockTakingRepository((Application) fragment.requireContext().getApplicationContext());
	                Thread thread = new Thread(new MultiTaskRunnable(repository));
	                thread.start();
	                // The toast and the fragment swap happen right away, without waiting for the
	                // started thread to finish.
	                Toast.makeText(fragment.requireContext(), "Order Confirmed", Toast.LENGTH_LONG).show();
	                FragmentManager supportFragmentManager = fragment.getParentFragmentManager();
	                androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
	                // A new StockTakingFragment replaces this one in frameLayout, so the screen
	                // starts again from a new instance.
	                beginTransaction.replace(R.id.frameLayout, new StockTakingFragment(), null);
	                beginTransaction.commit();
	                return;
            case 4:
                Objects.requireNonNull(fragment);
                // Unlike case 3, the runnable is given the fragment rather than a repository.
                Thread thread2 = new Thread(new MultiTaskRunnable(fragment));
                thread2.start();
                return;
            default:
                // lastScannedCode becomes the vendor name, and VendorNameDialog calls equals on
                // it, so it must not be null here.
                new VendorNameDialog(fragment.requireContext(), fragment.lastScannedCode);
                return;
        }
    }
}
