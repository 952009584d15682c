/*
 * Decodes a barcode from an Android Bitmap using ZXing and keeps seven prebuilt hint maps. Each
 * map fixes the allowed barcode formats, turns on try-harder and sets UTF-8 as the character set.
 * The static initializer fills every map once at class load, so callers can pass any of them
 * straight to a ZXing reader. decodeBitmap copies the bitmap's pixels into a luminance source and
 * decodes them against allHints. It tries a hybrid binarizer first and, if that throws, a global
 * histogram binarizer, returning the decoded text or null.
 */
package app.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes barcodes from bitmaps with ZXing and holds prepared decode hints
 * for several sets of barcode formats.
 */

public class BarcodeDecoder {

    /**
     * All barcode formats, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> allHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * One-dimensional formats only (no AZTEC, DATA_MATRIX, MAXICODE or QR_CODE), try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> oneDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * AZTEC, DATA_MATRIX, MAXICODE and QR_CODE, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> twoDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * QR_CODE only, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> qrHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * CODE_128 only, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> code128Hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * EAN_13 only, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> ean13Hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * QR_CODE, UPC_A, EAN_13 and CODE_128, try-harder, character set utf-8
     */
    public static final Map<DecodeHintType, Object> productHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    static {
        // Each list below becomes a POSSIBLE_FORMATS value, which limits the readers
        // MultiFormatReader tries to those formats.
        final List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        allHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER makes ZXing spend more time on each image to find a barcode; CHARACTER_SET
        // gives the text encoding to use where a format's decoding needs one.
        allHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        allHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        final List<BarcodeFormat> oneDFormats = new ArrayList<BarcodeFormat>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        oneDHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        oneDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        oneDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        final List<BarcodeFormat> twoDFormats = new ArrayList<BarcodeFormat>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        twoDHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        twoDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        twoDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Single-format sets use Collections.singletonList, which is immutable, so these format
        // lists cannot be added to later; the sets built with ArrayList can be.
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        final List<BarcodeFormat> productFormats = new ArrayList<BarcodeFormat>();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);
        productHints.put(DecodeHintType.POSSIBLE_FORMATS, productFormats);
        productHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        productHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Decodes the bitmap with the hybrid binarizer and, if that fails,
     * retries with the global histogram binarizer. Returns null when nothing is found.
     */
    public static String decodeBitmap(Bitmap bitmap) {
        // Declared outside the labeled block so the fallback decode after it can reuse the
        // luminance source built in the first pass.
        RGBLuminanceSource source;
        firstPass: {
            source = null;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One ARGB int per pixel, so a 640x480 bitmap needs 307200 entries; getPixels
                // fills them row by row with a stride equal to the width.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Assigning source before decoding records that pixel extraction succeeded, and
                // the check after the catch depends on it.
                source = new RGBLuminanceSource(width, height, pixels);
                // HybridBinarizer thresholds the image block by block. A missing barcode comes
                // back as a thrown exception, not a null result, and the catch below turns that
                // into a retry.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), BarcodeDecoder.allHints);
                return result.getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Break to the fallback only when the pixels were read and decoding itself failed; if
            // the failure came earlier, for example from a null bitmap, there is nothing to retry,
            // so null is returned.
            if (source != null)
                break firstPass;
            return null;
        }
        try {
            // GlobalHistogramBinarizer picks one threshold for the whole image, which can succeed
            // where local thresholding did not; it reuses the same source and hints.
            Result fallbackResult = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), BarcodeDecoder.allHints);
            return fallbackResult.getText();
        } catch(java.lang.Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
