/*
 * Handles a dialog button. In mode 0 it starts StockDataRepository.StockDeleteTask on the
 * information DAO, dismisses the dialog, finishes the activity stack and opens SignUpActivity; in
 * any other mode it only dismisses the dialog.
 */
package pridatec.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.SignUp.SignUpActivity;

import data.StockDataRepository;

import app.stock.InformationDao;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final DialogHolder dialogHolder;

    @Override
    public final void onClick(View v) {
        if(mode == 0){
            InformationDao stockDao = DatabaseClass.getInstance(dialogHolder.context.getApplicationContext()).getInformationDao();
            // The task runs asynchronously, so it may still be running when sign-up opens.
            new StockDataRepository.StockDeleteTask(stockDao).execute(new Void[0]);
            dialogHolder.dialog.dismiss();
            ((Activity) dialogHolder.context).finishAffinity();
            Intent intent = new Intent(dialogHolder.context, SignUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dialogHolder.context.startActivity(intent);
        } else {
            dialogHolder.dialog.dismiss();
        }
    }


    public DialogButtonListener(DialogHolder dialogHolder, int mode) {
        this.mode = mode;
        this.dialogHolder = dialogHolder;
    }
}
