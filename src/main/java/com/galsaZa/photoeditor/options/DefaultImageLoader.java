/*
 * Decodes local image files into ImageViews, downsampled to the requested size. After pause,
 * requests are held instead, one per view, and the default drawable is shown. resume runs the held
 * requests in the order of each view's latest request. The flag and the map are static, so all
 * instances share them.
 */
package com.galsaZa.photoeditor.options;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.e;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DefaultImageLoader implements e {

    private static boolean paused;
    private static final LinkedHashMap<ImageView, Request> heldRequests = new LinkedHashMap<ImageView, Request>();

    @Override
    public void a(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        Request request = new Request(path, imageView, defaultDrawable, width, height);
        if (paused) {
            // Removing first drops the view's older request and moves the view to the end of the
            // order.
            heldRequests.remove(imageView);
            heldRequests.put(imageView, request);
            imageView.setImageDrawable(defaultDrawable);
        } else {
            request.run();
        }
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
        ArrayList<Request> requests = new ArrayList<Request>(heldRequests.values());
        heldRequests.clear();
        for (int i = 0; i < requests.size(); i++) {
            requests.get(i).run();
        }
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Unreadable files give no bounds, so null is returned and the caller shows the default
        // drawable.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Sizes below 1 become 1, giving the loop a positive target to compare against.
        int targetWidth = Math.max(width, 1);
        int targetHeight = Math.max(height, 1);
        int sampleSize = 1;
        // Doubles the sample size while one more halving would still cover the target in both
        // dimensions. Example: 4000×3000 for a 500×500 target stops at 4, giving 1000×750, because
        // 8 would leave a height of 375.
        while (options.outWidth / (sampleSize * 2) >= targetWidth
                && options.outHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private static class Request {
        private String path;
        private ImageView imageView;
        private Drawable defaultDrawable;
        private int width;
        private int height;

        Request(String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
            this.path = path;
            this.imageView = imageView;
            this.defaultDrawable = defaultDrawable;
            this.width = width;
            this.height = height;
        }

        void run() {
            Bitmap bitmap = decode(path, width, height);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageDrawable(defaultDrawable);
            }
        }
    }
}
