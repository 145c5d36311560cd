package ui;

import android.widget.Toast;

import app.orders.ExportProgressListener;

/**
 * Tells the user on the main thread that the PDF could not be written, and closes the progress.
 */
public class ExportErrorRunnable implements Runnable {
    public final ExportProgressListener listener;
    public final Exception exception;

    public ExportErrorRunnable(ExportProgressListener listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        Toast.makeText(listener.fragment.requireContext(), "Could not save the PDF: " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
