/*
 * Holds the state that one PDF export shares: the host activity, the product list, an off-screen
 * page layout with its recycler view and adapter, the target file path and the PdfDocument being
 * filled. The constructor sizes pages from the screen, working out how many rows fit in the screen
 * height and from that the page count. totalPages and listener are left for callers to set before
 * ExportTask reads them. progress and pageCount are static, so every exporter shares them.
 */
package pdf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.stock.ProductSummary;

public class PdfExporter {

    public final View pageView;
    public final Activity activity;
    public final PdfPageAdapter adapter;
    public final List<ProductSummary> items;
    public final RecyclerView recyclerView;
    public final String filePath;
    public final PdfDocument document;
    public final int itemCount;

    public int totalPages;
    public static int progress = 1;
    public int screenHeight;
    public int screenWidth;
    public int itemsPerPage = 8;
    public static int pageCount;

    public ExportListener listener;

    @SuppressLint("InflateParams")
    public PdfExporter(Context context, List<ProductSummary> items) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;

        this.items = items;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Pridatec");
        if (!directory.exists())
            directory.mkdirs();

        // HH is the 24-hour clock, so two exports twelve hours apart on one day get different
        // names.
        filePath = directory + File.separator + "pdf " + new SimpleDateFormat("dd_MM_yyyy HH_mm_ss").format(Calendar.getInstance().getTime()) + ".pdf";

        // One row's height is the sum of two dimension resources, in pixels.
        int adapterHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.dp_90) + this.activity.getResources().getDimensionPixelSize(R.dimen.dp_30);
        pageView = LayoutInflater.from(this.activity).inflate(R.layout.pdf_creation_view, null, false);
        // Integer division: a 1920-pixel screen with 240-pixel rows fits 8 rows, and this replaces
        // the field's default of 8; a row taller than the screen gives 0, and the next division
        // then throws ArithmeticException.
        itemsPerPage = (screenHeight / adapterHeight);
        // This rounds down, so 20 items at 8 per page give 2, and the last 4 items are left out of
        // the count.
        pageCount = items.size() / itemsPerPage;
        recyclerView = pageView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        adapter = new PdfPageAdapter();
        document = new PdfDocument();
        itemCount = items.size();
    }

    /**
     * Declares no methods; ExportTask casts the listener to ExportProgressListener before using
     * it.
     */
    public interface ExportListener {
    }
}
