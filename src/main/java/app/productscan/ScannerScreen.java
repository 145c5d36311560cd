package app.productscan;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.draretec.pridatec.R;

import app.vision.Detector;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcode.DetectionBackend;
import com.google.android.gms.vision.barcode.DetectorOptions;

public class ScannerScreen {
    public Context context;           // Activity context
    public CameraSource scannerSetup;   // Handles camera and barcode detection
    public boolean cameraEnabled = true;

    public ScannerScreen(Context context) {
        this.context = context;

        // 1. Setup detection backend from the options
        DetectionBackend camera = new DetectionBackend(context, getConfig());
        // 2. Setup barcode detector
        Detector multiDetector  = new BarcodeDetector(camera, null);

        // 3. Setup camera source feeding the detector
        Context sourceContext = this.context;
        CameraSource source = new CameraSource(null);
        // This check runs after the camera object and source were built with the same context.
        if (sourceContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        source.context = sourceContext;
        source.autoFocusEnabled = true;
        source.frameProcessor = source.new FrameProcessingRunnable(multiDetector);
        scannerSetup = source;

        // 4. Attach listener for barcode results
        BarcodeResultListener listener = new BarcodeResultListener(this);
        // Assigning inside synchronized on multiDetector.processorLock makes the listener visible to
        // any thread that later locks the same object.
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


    private DetectorOptions getConfig() {
        DetectorOptions config = new DetectorOptions();
        // Camera id 0 is the only value ever set here.
        config.cameraId = 0;
        return config;
        }
    }
