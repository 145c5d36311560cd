/*
 * Reads every InformationTable row into OrderHeader objects on a background thread, then on the UI
 * thread writes the first row's values into the shop name and phone number headers of the given
 * view.
 */
package pridatec.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import app.stock.InformationDaoImpl;
import app.stock.OrderHeader;

public class LoadInformationTask extends AsyncTask<Void, Void, List<OrderHeader>> {
    @SuppressLint("StaticFieldLeak")
    public final View view;
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    @Override
    public List<OrderHeader> doInBackground(Void[] voids) {
        InformationDaoImpl stockDao = (InformationDaoImpl) DatabaseClass.getInstance(context.getApplicationContext())
                .getInformationDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InformationTable", 0);
        Cursor cursor = stockDao.database.query(query);
        try {
            // Columns map onto OrderHeader fields by the order of these lines, not by name:
            // shopName goes to barcode, category to productName, address to category, and
            // phoneNumber to date, read as a long.
            int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("shopName");
            int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("category");
            int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("address");
            int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("phoneNumber");
            // Sized to the row count so the list does not need to grow.
            ArrayList result = new ArrayList(cursor.getCount());
            while (true) {
                boolean hasNext = cursor.moveToNext();
                if (!hasNext) {
                    break;
                }
                OrderHeader stock = new OrderHeader();
                stock.id = cursor.getInt(_cursorIndexOfId);
                stock.barcode = cursor.getString(_cursorIndexOfBarcode);
                stock.productName = cursor.getString(_cursorIndexOfProductName);
                stock.category = cursor.getString(_cursorIndexOfCategory);
                stock.date = cursor.getLong(_cursorIndexOfDate);
                result.add(stock);
            }
            return result;
        } finally {
            // Runs in finally, so the cursor is closed and the query released even when
            // getColumnIndexOrThrow throws for a missing column.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void onPostExecute(List list) {
        try {
            // With no rows, get(0) throws and the empty catch below absorbs it, so both headers
            // keep their current text.
            OrderHeader header = (OrderHeader) list.get(0);
            TextView textView = (TextView) this.view.findViewById(R.id.shopNameHeader);
            textView.setText(header.barcode);
            TextView textView2 = (TextView) this.view.findViewById(R.id.phoneNumHeader);
            // String.valueOf writes the long in plain decimal, for example 5551234 as "5551234",
            // with no leading zeros.
            textView2.setText(String.valueOf(header.date));
        } catch (Exception e) {
        }

        super.onPostExecute(list);
    }


    public LoadInformationTask(View view, Context context) {
        this.view = view;
        this.context = context;
    }
}
