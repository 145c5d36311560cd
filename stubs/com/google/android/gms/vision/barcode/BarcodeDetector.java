package com.google.android.gms.vision.barcode;

import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;

import app.vision.Detector;
import app.vision.Frame;
import barcode.BarcodeResult;

/**
 * Stand-in for the Play services barcode detector: it decodes the frame's luminance bytes with
 * ZXing and reports at most one barcode.
 */
public class BarcodeDetector extends Detector<BarcodeResult> {
    public final DetectionBackend handle;
    public final MultiFormatReader reader = new MultiFormatReader();

    public BarcodeDetector(DetectionBackend handle, Object unused) {
        this.handle = handle;
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    }

    @Override
    public SparseArray<BarcodeResult> detect(Frame frame) {
        SparseArray<BarcodeResult> results = new SparseArray<>();
        ByteBuffer data = frame.data;
        int width = frame.metadata.width;
        int height = frame.metadata.height;
        if (data == null || width == 0 || height == 0) {
            return results;
        }
        byte[] luminance = new byte[width * height];
        data.duplicate().get(luminance);
        try {
            BarcodeResult result = new BarcodeResult();
            result.rawValue = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)))).getText();
            results.append(0, result);
        } catch (NotFoundException e) {
            // No barcode in this frame.
        } finally {
            reader.reset();
        }
        return results;
    }

    @Override
    public boolean isReady() {
        // Always ready here; the Play services detector reports false until its native
        // dependencies are available.
        return true;
    }
}
