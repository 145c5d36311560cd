/*
 * Spinner selection callback that only holds a context; both callbacks are empty, so the chosen
 * sort is read from the spinner when apply is clicked.
 */
package app.inventory.filter;

import android.content.Context;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public Context context;
    public SpinnerSelectionListener(Context context){
        this.context = context;
    }

    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {

    }


    public void onNothingSelected(AdapterView<?> parent) {

    }

}
