/*
 * Runs each stage of a PDF export as a Runnable picked by mode, and each stage hands off to the
 * next by posting a new ExportTask. Mode 0 turns the cached page bitmaps into document pages and
 * rewrites the output file after every page. For each page it posts mode 1 to the UI thread to
 * move the shared static progress counter forward. After the last page it closes the document and
 * posts mode 2. Mode 2 swaps in a non-cancelable merge dialog and starts a thread that runs mode 3
 * on the listener's task, which posts mode 4 back to the UI thread to dismiss the dialog and offer
 * the file through a share chooser.
 */
package pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ui.ExportErrorRunnable;

import app.orders.ExportProgressListener;
import app.orders.PurchaseOrderFragment;

public final class ExportTask implements Runnable {

    public final int mode;
    public final PdfExporter exporter;

    public ExportTask(PdfExporter exporter, int mode) {
        this.mode = mode;
        this.exporter = exporter;
    }

    @Override
    public final void run() {
        // 0: write the cached pages, 1: advance progress, 2: show the merge dialog,
        // 3: hop to the UI thread, otherwise: share the finished file
        switch (mode) {

            case 0:
                // Pages are numbered from 1 to totalPages, and that same number serves as both the
                // cache key and the PDF page number, so the cache must hold a bitmap under each of
                // those keys.
                for (int i = 1; i <= exporter.totalPages; i++) {

                    Bitmap bitmap = BitmapCache.bitmapCache.get(i);

                    // Each page takes the pixel size of its own bitmap, so pages may differ in
                    // size.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i).create();
                    PdfDocument.Page page = exporter.document.startPage(pageInfo);

                    Canvas canvas = page.getCanvas();
                    Paint mPaint = new Paint();
                    mPaint.setColor(Color.parseColor("#ffffff"));
                    // The page is filled white before drawing, so transparent pixels in the bitmap
                    // come out white instead of clear.
                    canvas.drawPaint(mPaint);
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    exporter.document.finishPage(page);

                    File file = new File(exporter.filePath);

                    // The whole document so far is written over the file after every page; this
                    // must come after finishPage, because PdfDocument refuses to write while a
                    // page is still open.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        exporter.document.writeTo(out);
                    } catch (IOException e) {
                        if (exporter.listener != null) {
                            ExportProgressListener listener = (ExportProgressListener) exporter.listener;
                            try {
                                Log.i("error", String.valueOf(e));
                                // A write failure is logged and reported on the UI thread;
                                // anything thrown while reporting is dropped, and the loop goes on
                                // to the next page.
                                listener.fragment.requireActivity().runOnUiThread(new ExportErrorRunnable(listener, e));
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    exporter.activity.runOnUiThread(new ExportTask(exporter, 1));

                    if (i == exporter.totalPages) {
                        // Closing comes only after the last write, since a closed document accepts
                        // no more pages or writes.
                        exporter.document.close();
                        exporter.activity.runOnUiThread(new ExportTask(exporter, 2));
                    }
                }
                break;

            case 1:
                ((ExportProgressListener) exporter.listener).fragment.progressDialog.setProgress(PdfExporter.progress++);
                break;

            case 2: {
                ExportProgressListener listener = (ExportProgressListener) exporter.listener;
                listener.fragment.progressDialog.dismiss();
                PurchaseOrderFragment fragment = listener.fragment;
                fragment.progressDialog = new ProgressDialog(fragment.requireContext());
                fragment.progressDialog.setMessage("Merging your files ...");
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.show();
                Thread thread = new Thread(new ExportTask(listener.task, 3));
                thread.start();
                break;
            }

            case 3:
                exporter.activity.runOnUiThread(new ExportTask(exporter, 4));
                break;

            default: {
                if (exporter.listener != null) {
                    String path = exporter.filePath;
                    ExportProgressListener listener = (ExportProgressListener) exporter.listener;
                    listener.fragment.progressDialog.dismiss();
                    if (path != null) {
                        Context context = listener.fragment.requireContext();
                        File file = new File(path);
                        // The authority string must match a FileProvider declared by the app, or
                        // the file cannot be turned into a content URI.
                        Uri uri = FileProvider.getUriForFile(context, "com.draretec.pridatec.provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setTypeAndNormalize("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        listener.fragment.requireActivity().startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
                    }
                }
                break;
            }
        }
    }
}
