/*
 * Runs a camera preview whose lifetime follows the surface. surfaceCreated opens the camera if
 * needed and starts the preview. surfaceDestroyed stops it, releases it and clears the field.
 * takePicture also opens the camera if it is closed, then writes the JPEG bytes over the single
 * save file and restarts the preview.
 */
package com.beldalia.zybst.CustomView;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldalia.zybst.Tools.FileTools;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview. takePicture saves the JPEG to FileTools.getSaveFile.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own surface callbacks, which drive opening and releasing.
        getHolder().addCallback(this);
    }

    private void openCamera() {
        // Guards against opening a second time while a camera is held.
        if (camera == null) {
            camera = Camera.open();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            openCamera();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraSurfaceView", "preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulled so the next surfaceCreated or takePicture opens the camera again.
            camera = null;
        }
    }

    public void takePicture() {
        openCamera();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                try {
                    // Always the same file, so each shot overwrites the last, which is why
                    // PzResultActivity copies it.
                    FileOutputStream out = new FileOutputStream(FileTools.getSaveFile(getContext()));
                    out.write(data);
                    out.close();
                } catch (IOException e) {
                    Log.e("CameraSurfaceView", "save: " + e.getMessage());
                }
                // The preview stops after a capture, so it is restarted for the next shot.
                camera.startPreview();
            }
        });
    }
}
