package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import app.vision.Detector;
import app.vision.Frame;
import internal.FrameToken;

/**
 * Stand-in for the Play services camera source, since the camera is a device this machine lacks.
 * Once started it hands the detector a frame made from the image file named by the system property
 * pridatec.cameraImage, about ten times a second, until it is stopped.
 */
public class CameraSource {
    public Context context;
    public boolean autoFocusEnabled;
    public FrameProcessingRunnable frameProcessor;
    public Thread thread;

    public CameraSource(Object unused) {
    }

    /** Starts handing frames to the detector. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (this) {
            if (thread == null) {
                frameProcessor.active = true;
                thread = new Thread(frameProcessor, "camera");
                thread.start();
            }
        }
        return this;
    }

    /** Stops handing frames. */
    public void stop() {
        synchronized (this) {
            if (thread != null) {
                frameProcessor.active = false;
                thread.interrupt();
                thread = null;
            }
        }
    }

    public class FrameProcessingRunnable implements Runnable {
        public final Detector<?> detector;
        public volatile boolean active;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        @Override
        public void run() {
            while (active) {
                Frame frame = readFrame(System.getProperty("pridatec.cameraImage"));
                if (frame != null) {
                    detector.processFrame(frame);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** The image's luminance, one byte a pixel, as the camera's preview frames carry it first. */
    static Frame readFrame(String path) {
        try {
            BufferedImage image = path == null ? null : ImageIO.read(new File(path));
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = image.getRGB(x, y);
                    luminance[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
                }
            }
            Frame frame = new Frame(new FrameToken());
            frame.metadata.width = width;
            frame.metadata.height = height;
            frame.data = ByteBuffer.wrap(luminance);
            return frame;
        } catch (IOException e) {
            return null;
        }
    }
}
