// Stand-in for the zbar Android library's ImageScanner (net.sourceforge.zbar, native code no
// registry serves). Decoding is handed on to ZXing (com.google.zxing, served): a Y800 frame is
// read as a luminance plane and searched for a barcode. The density settings are kept but
// ZXing ignores them.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ImageScanner {

    private SymbolSet results = new SymbolSet();

    public void setConfig(int symbology, int config, int value) {
    }

    /** Scans the image; returns the number of codes found (0 for none). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        byte[] data = image.getData();
        int w = image.getWidth();
        int h = image.getHeight();
        if (data == null || data.length < w * h) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            results.add(new Symbol(result.getText()));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
