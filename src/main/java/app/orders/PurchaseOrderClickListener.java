/*
 * Handles the purchase order screen's buttons, picking the action from the index fixed at
 * construction. Index 0 opens the add dialog and index 1 opens the delete dialog, each built on
 * the fragment's adapter. Any other index exports the orders marked paid to PDF. That path first
 * needs storage permission on older Android versions. It then builds a PdfExporter, shows a
 * progress dialog on the fragment and captures every page as a bitmap into the shared BitmapCache
 * on the click's thread. Only after that does it start the background ExportTask.
 */
package app.orders;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.base.ActivityPermissions;
import app.compat.ContextPermissions;
import app.stock.ProductSummary;
import pdf.BitmapCache;
import pdf.BitmapLruCache;
import pdf.ExportTask;
import pdf.PdfExporter;
import pdf.ViewSnapshot;

import com.draretec.pridatec.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One instance per button, which shares the fragment and differs only in its index.
 */
public final class PurchaseOrderClickListener implements View.OnClickListener 
{
    public final PurchaseOrderFragment fragment;

    public PurchaseOrderClickListener(PurchaseOrderFragment fragment, int index) 
    {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Selects the action in onClick; 0 and 1 open dialogs, and every other value starts the PDF
     * export.
     */
    public final int index;

    @Override
    public final void onClick(View view) 
    {
        switch(index) 
        {
            case 0:
                PurchaseOrderFragment fragment = this.fragment;
                ArrayList<ProductSummary> orders = PurchaseOrderFragment.orders;
                new PurchaseOrderDialog(fragment.requireContext(), this.fragment.adapter);
                return;
            case 1:
                new DeleteDialog(this.fragment.adapter, this.fragment.requireContext(), this.fragment.rootView);
                return;
            default:
                fragment = this.fragment;
                orders = PurchaseOrderFragment.orders;
                Objects.requireNonNull(fragment);
                boolean permission = true;
                // Below API 29, the export stops when the write-storage check returns nonzero. The
                // click then either explains the need or asks for the permission directly.
                if (Build.VERSION.SDK_INT < 29 && ContextPermissions.checkPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    Activity act = fragment.requireActivity();

                    int requestCode = ActivityPermissions.requestCode;
                    boolean permissionWasDenied = false;
                    // The rationale call needs API 23, so older devices keep false and go straight
                    // to the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        permissionWasDenied = act.shouldShowRequestPermissionRationale(
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                    // True means the user refused before, so a dialog explains why; Allow hands
                    // off to PermissionClickListener, and Cancel only dismisses.
                    if (permissionWasDenied) {
                        (new AlertDialog.Builder(fragment.requireContext()))
                                .setTitle(R.string.permissionRequired)
                                .setMessage(R.string.permissionMessage)
                                .setPositiveButton(R.string.allow, new PermissionClickListener(fragment))
                                .setNegativeButton(R.string.cancel, DismissListener.INSTANCE)
                                .create()
                                .show();
                    } else
                        fragment
                                .requireActivity()
                                .requestPermissions(
                                        new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 200);

                    // Nothing is exported on this click; the user must tap the button again once
                    // permission is granted.
                    permission = false;
                } else {
                    permission = true;
                }

                if (permission) {
                    // Index 0 holds a blank ProductSummary, so a size of 1 after the loop means no
                    // order was marked paid.
                    final ArrayList<ProductSummary> selectedItems = new ArrayList();
                    selectedItems.add(new ProductSummary());

                    for (ProductSummary summary : PurchaseOrderFragment.orders) {
                        // The paid flag is what marks an order as selected for export.
                        if (summary.paid) {
                            selectedItems.add(summary);
                        }
                    }

                    if (selectedItems.size() == 1) {
                        Toast.makeText(fragment.requireContext(), "Check At least one item", 1).show();
                    } else {
                        // Pages are keyed by page numbers starting at 1, so entries left from an
                        // earlier export would mix with the new pages.
                        if (BitmapCache.bitmapCache != null) {
                            BitmapCache.bitmapCache.evictAll();
                        }

                        Context context = fragment.requireContext();
                        // The cache is created once and then reused. Its size is the app memory
                        // class in megabytes converted to bytes, so a class of 192 gives
                        // 201326592.
                        if (BitmapCache.bitmapCache == null) {
                            int max = 1048576 * ((ActivityManager) context
                                    .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
                            BitmapCache.bitmapCache = new BitmapLruCache(max);
                        }

                        PdfExporter pdfTask = new PdfExporter(fragment.requireContext(), selectedItems);
                        // The progress bar's maximum comes from the static page count read right
                        // after the exporter is built.
                        int maxProgress = PdfExporter.pageCount;
                        fragment.progressDialog = new ProgressDialog(fragment.requireContext());
                        fragment.progressDialog.setMessage("Please wait while we process your Records");
                        fragment.progressDialog.setCancelable(false);
                        fragment.progressDialog.setIndeterminate(false);
                        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        fragment.progressDialog.setMax(maxProgress);
                        fragment.progressDialog.show();
                        // Lets the export report back to this fragment, whose progressDialog was
                        // just set.
                        pdfTask.listener = new ExportProgressListener(fragment, pdfTask);
                        int itemCount = pdfTask.itemCount;
                        int itemsPerPage = pdfTask.itemsPerPage;
                        // Items are split into pages of itemsPerPage, and totalPages is the
                        // rounded-up quotient. For 23 items at 10 per page, 23 / 10 = 2, and the
                        // remainder 3 makes it 3 pages.
                        if (itemCount > itemsPerPage) {
                            int totalPages = itemCount / itemsPerPage;
                            pdfTask.totalPages = totalPages;
                            if (itemCount % itemsPerPage != 0) {
                                pdfTask.totalPages = totalPages + 1;
                            }

                            Map<Integer, List<ProductSummary>> pagedItemsMap = new LinkedHashMap();
                            int flag = 0;
                            int startIndex = 0, endIndex = itemsPerPage;

                            // Slices run over [0,10), [10,20) and so on; flag counts from 0 while
                            // pageNumber counts from 1 and keys the map.
                            for (int pageNumber = 1; flag < pdfTask.totalPages; ++flag) {
                                // Only the last page of an uneven split is shortened, to the
                                // remainder past startIndex; for 23 items endIndex becomes 3 + 20
                                // = 23, so subList never exceeds itemCount.
                                if (itemCount % itemsPerPage != 0 && flag == pdfTask.totalPages - 1) {
                                    endIndex = itemCount % itemsPerPage + startIndex;
                                }

                                // subList returns a view backed by pdfTask.items, not a copy.
                                List<ProductSummary> pageItems = pdfTask.items
                                        .subList(startIndex, endIndex);
                                startIndex = endIndex;
                                endIndex = pdfTask.itemsPerPage + endIndex;
                                pagedItemsMap.put(pageNumber, pageItems);
                                ++pageNumber;
                            }

                            // Each page's items are drawn through the exporter's adapter and views
                            // into a screen-sized bitmap. The bitmap is stored under its page
                            // number, 1 to totalPages.
                            for (int pageNumber = 1; pageNumber <= pdfTask.totalPages;
                                 ++pageNumber) {
                                Bitmap bitmap = ViewSnapshot
                                        .capture(
                                                pagedItemsMap.get(pageNumber),
                                                pdfTask.screenWidth,
                                                pdfTask.screenHeight,
                                                pdfTask.adapter,
                                                pdfTask.recyclerView,
                                                pdfTask.pageView);
                                BitmapCache.bitmapCache.put(pageNumber, bitmap);
                            }
                        } else {
                            // When every item fits on one page, selectedItems is drawn directly
                            // and cached under key 1.
                            pdfTask.totalPages = 1;

                            Bitmap bitmap = ViewSnapshot
                                    .capture(
                                            selectedItems, pdfTask.screenWidth, pdfTask.screenHeight,
                                            pdfTask.adapter, pdfTask.recyclerView, pdfTask.pageView);
                            BitmapCache.bitmapCache.put(pdfTask.totalPages, bitmap);
                        }

                        (new Thread(new ExportTask(pdfTask, 0))).start();
                    }
                }
        }
    }
}
