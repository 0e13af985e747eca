/*
 * Renders text as a QR code bitmap with an optional centred logo, and converts ButtonLayout
 * objects to and from a comma-separated line. encodeQrCode builds the bit matrix with ZXing, turns
 * it into pixels and passes the result to overlayBitmap when a logo is given. parseEntry and
 * serialize use the same seven-field order, and URL-encoding the title and code keeps commas
 * inside them from splitting the line.
 */
package com.hzy.tvmao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /*
     * @param text encode text
     * @param w    w
     * @param h    h
     * @param logo logo bmp
     * @param path unused
     * @return Bitmap. Null if had Exception.
     */
    public static Bitmap encodeQrCode(String text, int w, int h, Bitmap logo, String path) {
        Bitmap bitmap = null;
        try {
            // Null or empty text returns null before ZXing is invoked.
            if (text == null || "".equals(text)) {
                return null;
            }

            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符集
            // Level H lets the code stay readable with part of it covered, which leaves room for
            // the logo drawn on top.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // Only WriterException is caught. The method then returns null, because bitmap is still
            // unassigned.
            BitMatrix encode = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hst);
            int[] pixels_1D = new int[w * h];
            // Fills a row-major array: the pixel at column j and row i lands at i * w + j, so
            // column 5 of row 2 at width 200 is index 405. Set modules become opaque black and the
            // rest opaque white.
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    if (encode.get(j, i)) {
                        pixels_1D[i * w + j] = 0xff000000;
                    } else {
                        pixels_1D[i * w + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels_1D, 0, w, 0, 0, w, h);

            //overlay logo
            if (logo != null) {
                bitmap = overlayBitmap(bitmap, logo);
            }

        } catch (WriterException e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap overlayBitmap(Bitmap qr, Bitmap logo) {
        Bitmap bitmap = null;
        if (qr == null) {
            return null;
        }
        if (logo == null) {
            return qr;
        }
        int qrWidth = qr.getWidth();
        int qrHeight = qr.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qr;
        }
        // logo is scaled to a fifth of the QR code's width
        float scaleSize = (qrWidth * 1.0f) / 5.0f / logoWidth;
        bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qr, 0, 0, null);
            // Scaling about the QR centre while drawing the logo centred in unscaled coordinates
            // keeps it centred: in the example it spans 150 to 350 before scaling and 200 to 300
            // after.
            canvas.scale(scaleSize, scaleSize, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public static ButtonLayout parseEntry(String code) {
        // Needs at least seven fields in the order x, width, code, height, title, id, y. Extra
        // fields are ignored, and a non-numeric value in a number field throws
        // NumberFormatException.
        String[] fields = code.split(",");
        if (fields.length < 7) {
            return null;
        }
        ButtonLayout entry = new ButtonLayout();
        entry.setX(Integer.parseInt(fields[0]));
        entry.setWidth(Integer.parseInt(fields[1]));
        // Decoding here and encoding again in the setter stores the field in encoded form; for
        // example, the title field 'Power+On' is later returned by getTitle as 'Power On'.
        entry.setCode(urlDecode(fields[2]));
        entry.setHeight(Integer.parseInt(fields[3]));
        entry.setTitle(urlDecode(fields[4]));
        entry.setId(Integer.parseInt(fields[5]));
        entry.setY(Integer.parseInt(fields[6]));
        return entry;
    }

    public static String serialize(ButtonLayout buttonLayout) {
        // The getters decode and urlEncode re-encodes, so each written field matches its stored
        // form; a null code or title is appended as the text null.
        Object[] fields = new Object[]{
            buttonLayout.getX(),
            buttonLayout.getWidth(),
            urlEncode(buttonLayout.getCode()),
            buttonLayout.getHeight(),
            urlEncode(buttonLayout.getTitle()),
            buttonLayout.getId(),
            buttonLayout.getY()
        };
        final StringBuilder sb = new StringBuilder();
        // A separator goes before every field except the first, so seven fields give six commas
        // and none trailing.
        for (int i = 0; i < fields.length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(fields[i]);
        }
        return sb.toString();
    }

    /**
     * Uses the single-argument URLDecoder and URLEncoder calls, which apply the platform default
     * charset; '+' and %20 both decode to a space.
     */
    static String urlDecode(String value) {
        return value != null ? URLDecoder.decode(value) : null;
    }

    static String urlEncode(String value) {
        return value != null ? URLEncoder.encode(value) : null;
    }
}
