package com.jalmedor.konkanikantaram.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * What the layouts' bindings and the screens do to views: load an image from its URL (Glide), set
 * a height.
 */
public class BindingUtil {

    /**
     * Side of the square the player background is cut to before it is blurred.
     */
    private static final int SQUARE_SIZE = 400;

    /**
     * Loads the image at url into the view; a null or empty url clears it.
     */
    public static void setImage(ImageView view, String url) {
        // Glide ties the load to the view, so a new load into a recycled view cancels the previous
        // one.
        Glide.with(view).load(url).into(view);
    }

    /**
     * The player's background: the image at url cut to a square and blurred, like the default
     * background (ImageUtil.blur).
     */
    public static void setImageResizeSquare(ImageView view, String url) {
        // The override with centerCrop gives a 400 × 400 bitmap, which blur then shrinks to 100 ×
        // 100.
        Glide.with(view).asBitmap().load(url).override(SQUARE_SIZE).centerCrop()
                .into(new CustomViewTarget<ImageView, Bitmap>(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The blur runs here on the main thread; the small square keeps it to
                        // 10,000 pixels.
                        view.setImageBitmap(ImageUtil.blur(view.getContext(), resource));
                    }

                    // On failure the view keeps its current image, such as the default background.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    // The view shows the blurred copy, not Glide's bitmap, so there is nothing to
                    // clear when Glide reclaims its bitmap.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Sets the view's height in pixels.
     */
    public static void setLayoutHeight(View view, int height) {
        // The view must already have layout params. The height is in pixels; convertDpToPixel
        // gives pixels from dp.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
