/*
 * Shows a value rounded to the nearest whole number with Math.round, for example 12.5 as "13" and
 * 12.4 as "12", when run, typically on the UI thread.
 */
package app.scanner;

import android.widget.TextView;

public final class RoundedTextSetter implements Runnable {

    public final double value;
    public final TextView view;

    public RoundedTextSetter(TextView view, double value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public void run() {
        view.setText(String.valueOf(Math.round(value)));
    }
}
