/*
 * Verification screen with public state: a StockDataRepository built from the application in
 * onCreate, an OrderHeader field left null here and a codeVerified flag starting false.
 * AppSetup.apply runs before the layout is inflated, and createAccount gets an ActionClickListener
 * for this activity.
 */
package com.draretec.pridatec.SignUp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draretec.pridatec.R;

import app.stock.OrderHeader;

import app.main.AppSetup;

import data.StockDataRepository;

import listeners.ActionClickListener;

public class VerificationActivity extends AppCompatActivity {

    public OrderHeader verificationRecord;
    public StockDataRepository viewModel;
    public boolean codeVerified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSetup.apply(getBaseContext());
        setContentView(R.layout.verification_activity);

        viewModel = new StockDataRepository(getApplication());

        findViewById(R.id.createAccount).setOnClickListener(new ActionClickListener(this));
    }

}
