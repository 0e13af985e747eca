/*
 * Round-trips a ButtonLayout through QrCodeUtils.serialize and encodeQrCode into a 300×300 bitmap,
 * scans it with the ZBar ImageScanner and parses it back with parseEntry.
 */
package com.hzy.tvmao.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A remote shared as a QR code is read back by the scanner as the same remote. */
@RunWith(RobolectricTestRunner.class)
public class QrShareTest {

    @Test
    public void sharedRemoteScansBack() {
        ButtonLayout shared = new ButtonLayout();
        shared.setId(12);
        // The title holds a comma and a space and the code holds commas, so the round trip shows
        // the serialized form keeps such values intact.
        shared.setTitle("客厅, 电视");
        shared.setCode("2,1234,5");
        shared.setX(3);
        Bitmap qr = QrCodeUtils.encodeQrCode(QrCodeUtils.serialize(shared), 300, 300, null, null);

        int[] pixels = new int[300 * 300];
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        byte[] grey = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // The low byte of each ARGB int is its blue channel, used as the grey level for the
            // one-byte-per-pixel Y800 frame.
            grey[i] = (byte) (pixels[i] & 0xff);
        }
        Image frame = new Image(300, 300, "Y800");
        frame.setData(grey);
        ImageScanner scanner = new ImageScanner();
        // scanImage returns the number of symbols found, which must be exactly one.
        assertEquals(1, scanner.scanImage(frame));

        ButtonLayout read = QrCodeUtils.parseEntry(scanner.getResults().iterator().next().getData());
        assertEquals(12, read.getId());
        assertEquals("客厅, 电视", read.getTitle());
        assertEquals("2,1234,5", read.getCode());
        assertEquals(3, read.getX());
    }
}
