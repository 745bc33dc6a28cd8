// Stand-in for Google's unpublished cameraview sample library: the camera preview view; there is no camera device here, so no picture is ever taken.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<Callback> callbacks = new ArrayList<>();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callbacks are kept but never called here, whereas cameraview reports camera opened, closed
     * and picture-taken events to them.
     */
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** No camera can be opened here: stays closed. */
    public void start() {
    }

    public void stop() {
    }

    public void takePicture() {
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
