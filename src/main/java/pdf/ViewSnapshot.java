/*
 * Renders a list of products into a bitmap. It loads the list into the adapter, lays the given
 * view out off-screen at an exact width and height, draws it onto a fresh ARGB bitmap, and returns
 * a filtered, scaled copy.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.stock.ProductSummary;

public class ViewSnapshot {

    public static Bitmap capture(List<ProductSummary> items, int width, int height, PdfPageAdapter pdfPageAdapter,
                                 RecyclerView recyclerView, View view) {
        int customWidth, screenWidth;
        int customHeight, screenHeight;

        // The list must be in place before the adapter is attached, because attaching makes the
        // recycler view read its item count.
        pdfPageAdapter.items = items;
        pdfPageAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(pdfPageAdapter);

        // EXACTLY forces the view to the given size, whatever its layout asks for.
        screenWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        screenHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(screenWidth, screenHeight);
        // Layout must follow measure and come before draw, or the children have no positions to be
        // drawn at.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);

        // 80 % of the measure specs; the EXACTLY bit overflows away in the int arithmetic
        customWidth = screenWidth * 80 / 100;
        customHeight = screenHeight * 80 / 100;

        // Each branch recomputes one side from the other side and their ratio, which returns the
        // same value up to float rounding: for 800 by 400 the ratio is 2.0, so the height becomes
        // 800 / 2.0 = 400.
        if (((float) customWidth / (float) customHeight) > 1.0f) {
            customHeight = (int) ((float) customWidth / ((float) customWidth / (float) customHeight));
        } else {
            customWidth = (int) ((float) customHeight * ((float) customWidth / (float) customHeight));
        }

        return Bitmap.createScaledBitmap(bitmap, customWidth, customHeight, true);
    }
}
