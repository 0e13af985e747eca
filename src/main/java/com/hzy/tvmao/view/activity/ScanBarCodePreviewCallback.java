/*
 * Feeds each camera preview frame to the ZBar scanner. On the first frame that yields a symbol it
 * stops the preview and returns the decoded text to the caller as an OK result.
 */
package com.hzy.tvmao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

class ScanBarCodePreviewCallback implements Camera.PreviewCallback {
    final ScanBarCodeActivity activity;

    ScanBarCodePreviewCallback(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();

        // Y800 tells ZBar to read the buffer as 8-bit grayscale, using the luminance bytes at the
        // start of the frame at the preview's width and height.
        Image barcode = new Image(size.width, size.height, "Y800");
        barcode.setData(data);

        int result = activity.scanner.scanImage(barcode);

        // A nonzero scan result means at least one symbol was found. Clearing the previewing flag
        // first stops the scan-line and autofocus loops, and removing the callback stops more
        // frames from arriving.
        if (result != 0) {
            activity.previewing = false;
            activity.camera.setPreviewCallback(null);
            activity.camera.stopPreview();

            SymbolSet syms = activity.scanner.getResults();
            // Each symbol's data is written under the key code_result before the activity
            // finishes.
            for (Symbol sym : syms) {
                Intent intent = new Intent();
                intent.putExtra("code_result", sym.getData());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
