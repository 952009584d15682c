/*
 * Checks that BarcodeDecoder.decodeBitmap reads back text painted as a QR code and as a CODE_128
 * barcode. It also checks that a blank white image or a null bitmap gives null.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDecoderTest {
    private static Bitmap draw(String text, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        // The bitmap takes the matrix's own size, which can differ from the requested one, so each
        // cell maps to exactly one pixel: black where set and white elsewhere.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    @Test
    public void decodesQrAndCode128() throws Exception {
        assertEquals("group:10086", BarcodeDecoder.decodeBitmap(draw("group:10086", BarcodeFormat.QR_CODE, 200, 200)));
        assertEquals("ABC-12345", BarcodeDecoder.decodeBitmap(draw("ABC-12345", BarcodeFormat.CODE_128, 300, 80)));
    }

    @Test
    public void givesNullWithoutACode() {
        // A new bitmap starts transparent, so it is filled white to give a plain page with no
        // code.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(BarcodeDecoder.decodeBitmap(blank));
        assertNull(BarcodeDecoder.decodeBitmap(null));
    }
}
