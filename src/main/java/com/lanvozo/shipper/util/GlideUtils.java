/*
 * Both argument orders lead into the (context, view, url) methods. These check the context and the
 * view first and then load the url with Glide, either as it is or cropped to a circle.
 */
package com.lanvozo.shipper.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading of the legacy screens; both argument orders (view, url) and (url, view) are called.
 */
public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!usable(context, imageView)) return;
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, imageView, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        if (!usable(context, imageView)) return;
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, imageView, url);
    }

    /** Glide refuses a finished activity, and a fragment's activity is null once detached. */
    private static boolean usable(Context context, ImageView imageView) {
        // A null context or view means no load; a non-Activity context, such as the application,
        // always passes.
        if (context == null || imageView == null) return false;
        // An Activity is only checked for being destroyed, so one that is finishing but not yet
        // destroyed still loads.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
