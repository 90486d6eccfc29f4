/*
 * Fetches an image with a shared OkHttp client on an RxJava io thread and decodes it with
 * BitmapFactory. It then wraps the bitmap in a RoundedBitmapDrawable and sets it on the main
 * thread. Network, HTTP and decode failures are caught and only printed.
 */
package com.vcom.lib_base.adapter.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures from the network into image views.
 */
public final class ImageViewAdapter {
    /**
     * One client shared by every load, so OkHttp reuses its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ImageViewAdapter() {
    }

    /**
     * Shows the placeholder, then fetches the url off the main thread and shows the picture,
     * circular or with rounded corners of the given radius. A failed load keeps what is shown.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circle, int radius,
                                 String name, int errorRes) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        // A null or empty url stops after the placeholder, with no request made.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            // try-with-resources closes the response and releases the connection, even when
            // decoding throws.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx response, or data BitmapFactory cannot decode, gives null, so the view
                // is left untouched.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                if (bitmap != null) {
                    // The drawable is built and set on the main thread, because Android views must
                    // not be changed from the io thread.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                        drawable.setCircular(circle);
                        if (!circle) {
                            // The radius is in pixels and only applies when the picture is not
                            // circular.
                            drawable.setCornerRadius(radius);
                        }
                        view.setImageDrawable(drawable);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
