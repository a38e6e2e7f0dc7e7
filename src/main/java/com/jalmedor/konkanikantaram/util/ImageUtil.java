package com.jalmedor.konkanikantaram.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers: load an image from its URL, blur a bitmap.
 */
public class ImageUtil {

    /**
     * The bitmap is shrunk by this much before blurring, which also widens the blur.
     */
    private static final float BLUR_SCALE = 0.25f;
    private static final int BLUR_RADIUS = 6;

    /**
     * Loads the image at url into the view, cropped to fill it.
     */
    public static void setImage(ImageView view, String url) {
        Glide.with(view).load(url).centerCrop().into(view);
    }

    /**
     * A blurred copy of the bitmap, a quarter of its size (an ImageView scales it back up); the
     * bitmap itself is left as it is. A null bitmap (e.g. a drawable that is not a bitmap) gives
     * null.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        if (image == null) {
            return null;
        }
        // At least one pixel is kept, because createScaledBitmap throws on a zero size. For
        // example, 400 × 400 becomes 100 × 100, and 3 × 2 becomes 1 × 1.
        int width = Math.max(1, Math.round(image.getWidth() * BLUR_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BLUR_SCALE));
        // The mutable ARGB_8888 copy lets setPixels write back, fixes 8 bits per channel for the
        // arithmetic below, and leaves the source untouched even if scaling returns the source
        // itself.
        Bitmap output = Bitmap.createScaledBitmap(image, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        // three box blurs in each direction come close to a gaussian blur
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * Replaces each pixel by the mean of the 2 * BLUR_RADIUS + 1 pixels around it along rows
     * (horizontal) or columns, per channel; the edges repeat the border pixel.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        // With a radius of 6 the window is 13 pixels.
        int window = 2 * BLUR_RADIUS + 1;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = horizontal ? l * width : l;
            for (int i = 0; i < length; i++) {
                // The line is copied first because results are written into pixels while the
                // window still needs the original values.
                line[i] = pixels[start + i * step];
            }
            // Starting sums for pixel 0: indices −6 to 6 are clamped, so the first pixel counts 7
            // times.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
                int c = line[Math.min(Math.max(i, 0), length - 1)];
                // The unsigned shift keeps an alpha of 128 or more from turning negative.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division rounds down; at most 13 × 255 = 3315 per sum, well within int.
                pixels[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // The window slides one pixel: the leftmost value leaves and the next enters, with
                // both clamped at the edges.
                int out = line[Math.max(i - BLUR_RADIUS, 0)];
                int in = line[Math.min(i + BLUR_RADIUS + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
