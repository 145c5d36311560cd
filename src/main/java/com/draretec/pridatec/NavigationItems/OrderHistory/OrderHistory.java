/*
 * Lists stock-taking records in a vertical RecyclerView. The adapter starts with an empty list.
 * The records come from a Room query over StockTakingRecords ordered by Date, wrapped in
 * StockTakingRecordsLiveData and observed with this activity as lifecycle owner, so
 * OrderHistoryObserver gets each result only while the screen is active. The public noItemsText
 * and orderList fields are assigned before the observer is registered.
 */
package com.draretec.pridatec.NavigationItems.OrderHistory;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.util.ArrayList;
import java.util.Objects;

import app.main.OrderHistoryObserver;

import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingRecordsLiveData;

import adapters.OrderHistoryAdapter;

public class OrderHistory extends AppCompatActivity {

    public TextView noItemsText;
    public RecyclerView orderList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_order_history);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        noItemsText = findViewById(R.id.noItemsFound);
        orderList = findViewById(R.id.orderHistoryRecycler);
        orderList.setNestedScrollingEnabled(false);
        orderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderList.setAdapter(new OrderHistoryAdapter(this, new ArrayList<>()));

        // The DAO is cast to StockTakingDaoImpl because its database field supplies the query
        // executor used below; any other DAO type throws ClassCastException here.
        StockTakingDaoImpl dao = (StockTakingDaoImpl) DatabaseClass.getInstance(getApplicationContext())
                .getDashboardDao();
        Objects.requireNonNull(dao);
        // The second argument is zero because the SQL has no bind placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StockTakingRecords ORDER BY Date", 0);
        new StockTakingRecordsLiveData(dao, dao.database.getQueryExecutor(), query).getLiveData().observe(this, new OrderHistoryObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
