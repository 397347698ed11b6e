/*
 * Checks, under Robolectric with native graphics so that bitmaps really encode and decode, that a
 * UMImage made from a bitmap encodes to PNG bytes that decode back to the same pixels, and that
 * ImageUtils.compressImage brings those bytes under a given byte limit.
 */
package com.umeng.socialize.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    /** A share picture fits its byte limit by scaling; one under the limit is passed on as it is. */
    @Test
    public void compressesBitmapToLimit() {
        // The pixels come from a Random with a fixed seed, so PNG cannot shrink them much and the
        // full size is the same on every run; that makes the one-third limit below force a real
        // reduction.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        UMImage image = new UMImage(RuntimeEnvironment.getApplication(), bitmap);
        // PNG is lossless, which is why a decoded pixel can be compared for exact equality with
        // the source.
        image.compressFormat = Bitmap.CompressFormat.PNG;
        byte[] full = image.asBinImage();
        Bitmap decoded = ImageUtils.decodeBitmap(full);
        assertEquals(64, decoded.getWidth());
        assertEquals(bitmap.getPixel(5, 7), decoded.getPixel(5, 7));

        // A third of the full size is too small for the 64-pixel-wide original, so the width check
        // after it shows the result was scaled down.
        byte[] small = ImageUtils.compressImage(image, full.length / 3);
        assertTrue(small.length > 0 && small.length <= full.length / 3);
        assertTrue(ImageUtils.decodeBitmap(small).getWidth() < 64);
        // assertSame, not assertEquals: under the limit the very array from asBinImage must come
        // back, not a copy or a new encoding.
        assertSame(full, ImageUtils.compressImage(image, full.length + 1));
    }
}
