package app.productscan;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.draretec.pridatec.R;

import app.vision.Detector;
import r2.h2_2;
import r2.x3_2;

public class ScannerScreen {
    public Context context;           // Activity context
    public y2.a_2 scannerSetup;     // Handles camera and barcode detection
    public boolean cameraEnabled = true;

    public ScannerScreen(Context context) {
        this.context = context;

        // 1. Setup detection backend from the options
        x3_2 camera = new x3_2(context, getConfig());
        // 2. Setup barcode detector
        Detector multiDetector  = new z2.b_2(camera, null);

        // 3. Setup camera source feeding the detector
        Context sourceContext = this.context;
        y2.a_2 source = new y2.a_2(null);
        // This check runs after the camera object and source were built with the same context.
        if (sourceContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        source.a = sourceContext;
        source.f = true;
        source.i = source.new a_3(multiDetector);
        scannerSetup = source;

        // 4. Attach listener for barcode results
        BarcodeResultListener listener = new BarcodeResultListener(this);
        // Assigning inside synchronized on multiDetector.a makes the listener visible to any
        // thread that later locks the same object.
        synchronized (multiDetector.processorLock) {
            multiDetector.processor = listener;
        }

        // 5. Setup SurfaceView for preview
        SurfaceView surfaceView = ((Activity) context).findViewById(R.id.surfaceView);
        surfaceView.setScaleX(1.0f);
        // Stretch preview vertically
        surfaceView.setScaleY(1.6800001f);
        // The callback is added only after scannerSetup is assigned, because surfaceCreated reads
        // it.
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this,surfaceView));


    }


    private h2_2 getConfig() {
        h2_2 config = new h2_2();
        // Camera id 0 is the only value ever set here.
        int cameraId = 0;
        config.j = cameraId;
        return config;
        }
    }
