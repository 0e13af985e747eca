/*
 * Shows a full-screen camera preview and feeds its frames to a zbar ImageScanner to read barcodes.
 * The SurfaceHolder callbacks drive the camera: surfaceCreated opens it, surfaceChanged sizes and
 * starts the preview with the frame callback, autofocus and the scan-line animation, and
 * surfaceDestroyed releases it. The camera, scanner, previewing flag and helper listeners are
 * package-visible fields, and each helper is built with this activity. startScanning repeats the
 * preview start on a camera that is already open.
 */
package com.hzy.tvmao.view.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.widget.ScanRectView;
import com.seldeno.app.gionee.R;

import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;

public class ScanBarCodeActivity extends BaseActivity implements SurfaceHolder.Callback {

    static {
        // Runs when the class is first loaded, so the native library is in place before setupViews
        // creates any ImageScanner. Where zbar's stand-in decodes (no native code), the library
        // is absent and not needed.
        try {
            System.loadLibrary("iconv");
        } catch (UnsatisfiedLinkError e) {
            AppLog.debug("iconv not loaded: " + e.getMessage());
        }
    }
    SurfaceView previewView;

    ImageView scanLineView;

    ScanRectView scanRectView;

    private ImageView closeButton;

    private CheckBox flashlightBox;

    /**
     * Set in setupViews to scan every third row and column; higher densities scan faster but can
     * miss small codes.
     */
    ImageScanner scanner;

    Animation scanAnimation;

    Camera camera;
    /**
     * Set true once startPreview is called; only releaseCamera sets it back to false.
     */
    boolean previewing;

    /**
     * Field initialisers run at construction, so these helpers exist before onCreate, while the
     * views and camera reached through this activity are set only later.
     */
    Camera.PreviewCallback previewCallback = new ScanBarCodePreviewCallback(this);
    /**
     * Created on the thread that constructs the activity, the main thread, so runnables posted to
     * it run there.
     */
    Handler handler = new Handler();
    Runnable focusRunnable = new ScanBarCodeAutoFocusRunnable(this);
    Camera.AutoFocusCallback autoFocusCallback = new ScanBarCodeAutoFocusCallback(this);
    Animation.AnimationListener animationListener = new ScanBarCodeAnimationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(R.string.scan_code);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bar_code);
    }



    //选择最佳尺寸
    private int[] chooseBestPreviewSize(Camera.Parameters params, int viewWidth, int viewHeight) {
        // Sizes are compared as height/width because the preview is shown rotated 90 degrees.
        // Example: a 1080x1920 view gives 0.5625, and a 1920x1080 size gives 1080/1920 = 0.5625, a
        // difference of 0, so that size wins.
        float viewRatio = (float) viewWidth / (float) viewHeight;

        // Upper bound on the accepted difference; because the test is strict, a tie keeps the size
        // that comes earlier in the supported list.
        float minDiff = 100;
        Camera.Size best = null;
        for (Camera.Size s : params.getSupportedPreviewSizes()) {
            // Find the preview size whose aspect ratio is closest to the view size.
            float diff = Math.abs(((float) s.height / (float) s.width) - viewRatio);
            if (diff < minDiff) {
                best = s;
                minDiff = diff;
            }
        }

        // Returned as {width, height} in camera orientation, the order Parameters.setPreviewSize
        // takes.
        return new int[]{best.width, best.height};
    }

    @Override
    public void setupViews() {
        previewView = (SurfaceView) findViewById(R.id.sv_preview);
        previewView.getHolder().addCallback(this);
        // Needed by camera preview surfaces on old Android versions; newer versions set the type
        // themselves and ignore this.
        previewView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        scanLineView = (ImageView) findViewById(R.id.iv_scan_line);
        scanRectView = (ScanRectView) findViewById(R.id.scan_view);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        flashlightBox = (CheckBox) findViewById(R.id.iv_flashlight);

        scanAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_line_translate);
        scanAnimation.setAnimationListener(animationListener);

        scanner = new ImageScanner();
        // Symbology 0 applies the setting to every symbology.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
    }

    @Override
    public void setupListeners() {
        closeButton.setOnClickListener(new ScanBarCodeCloseListener(this));
        flashlightBox.setOnCheckedChangeListener(new ScanFlashlightListener(this));
    }

    @Override
    public void setupData() {

    }

    /**
     * Opens the default back-facing camera and returns null instead of throwing when that fails,
     * for example when the camera is in use or permission is missing; surfaceChanged turns that
     * null into a toast.
     */
    public static Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only opens the camera; preview setup waits for surfaceChanged, which runs once the
        // surface has its size.
        camera = openCamera();
        AppLog.debug("surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        AppLog.debug("surfaceChanged");

        if (holder.getSurface() == null) {
            return;
        }

        // stop preview before making changes
        try {
            // When camera is null this throws a NullPointerException, which the catch also
            // swallows; the null case is handled below.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }


        try {
            if (camera != null) {
                // Rotates only the on-screen preview to portrait; frames passed to previewCallback
                // stay in sensor orientation.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);

                Camera.Parameters parameters = camera.getParameters();

                // Uses the view's laid-out size, not the width and height passed to this callback.
                int[] sizes = this.chooseBestPreviewSize(parameters, previewView.getWidth(), previewView.getHeight());

                parameters.setPreviewSize(sizes[0], sizes[1]);
                camera.setParameters(parameters);
                camera.setPreviewCallback(previewCallback);
                camera.startPreview();
                previewing = true;
                scanLineView.startAnimation(scanAnimation);

                // autoFocus is only valid while a preview runs, so it must follow startPreview;
                // the result goes to autoFocusCallback.
                camera.autoFocus(autoFocusCallback);

            } else {
                // The camera could not be opened in surfaceCreated.
                DialogHelper.showToastResource(R.string.check_camera_auth);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AppLog.debug("surfaceDestroyed");
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The frame callback is detached first so no frame is delivered for a camera that is
            // being released.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            previewing = false;

        }
    }

    @Override
    public void onClick(View v) {
        startScanning();
    }

    /**
     * Repeats the preview start from surfaceChanged without reconfiguring the camera, so the
     * camera must already be open, as it is between surfaceCreated and surfaceDestroyed.
     */
    private void startScanning() {
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
        camera.autoFocus(autoFocusCallback);
        previewing = true;
        scanLineView.startAnimation(scanAnimation);
    }


}
