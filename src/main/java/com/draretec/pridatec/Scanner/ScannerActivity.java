/*
 * Hosts the scanner screen. onCreate installs the toolbar as action bar, sizes scanLayout to 32
 * percent of the display height and wires newOrder and closeScanner to ScannerClickListener with
 * codes 0 and 1. onResume puts a new StockTakingFragment into frameLayout on every resume.
 * checkCameraPermission does one of three things: it shows a rationale dialog, requests CAMERA
 * with request code 100, or, when the permission is already held, swaps the newOrder button for
 * the camera surface and close button and builds a ScannerScreen. A granted result for code 100
 * calls checkCameraPermission again, which then takes the granted path.
 */
package com.draretec.pridatec.Scanner;

import app.productscan.ScannerScreen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.stocktaking.StockTakingFragment;

import com.draretec.pridatec.R;

import java.util.Objects;

import app.orders.PermissionClickListener;

import app.scanner.DismissClickListener;
import app.scanner.ScannerClickListener;

public class ScannerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ViewGroup.LayoutParams params = ((RelativeLayout) findViewById(R.id.scanLayout)).getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer math drops the fraction: a 1920-pixel-high display gives 1920 * 32 / 100 = 614
        // pixels. Changing the view's own LayoutParams takes effect because onCreate runs before
        // the first layout pass.
        params.height = (displayMetrics.heightPixels * 32) / 100;

        findViewById(R.id.newOrder).setOnClickListener(new ScannerClickListener(this, 0));
        findViewById(R.id.closeScanner).setOnClickListener(new ScannerClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Each resume replaces the fragment added on the previous resume with a new instance;
        // commit schedules the change rather than running it at once.
        ft.replace(R.id.frameLayout, new StockTakingFragment(), null);
        ft.commit();
    }

    public void checkCameraPermission() {
        boolean permissionGranted = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The rationale check runs only on API 23 (M) or later; below that the condition is
            // false and the request branch is taken.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) : false) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.permissionRequired)
                        .setMessage(R.string.permissionMessage)
                        .setPositiveButton(R.string.allow, new PermissionClickListener(this))
                        .setNegativeButton(R.string.cancel, DismissClickListener.instance)
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {
            permissionGranted = true;
        }
        // True only when the permission was already granted. After a dialog or a request the views
        // stay as they are until a later call finds the permission held.
        if (permissionGranted) {
            findViewById(R.id.newOrder).setVisibility(View.GONE);
            findViewById(R.id.surfaceView).setVisibility(View.VISIBLE);
            findViewById(R.id.closeScanner).setVisibility(View.VISIBLE);
            ScannerScreen scannerScreen = new ScannerScreen(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkCameraPermission();
                }
                break;
        }
    }
}
