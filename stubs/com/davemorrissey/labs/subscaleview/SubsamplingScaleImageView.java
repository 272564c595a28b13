// Stand-in for subsampling-scale-image-view: shows one photo file scaled to fill the view, turned by 0/90/180/270 degrees.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SubsamplingScaleImageView extends View {

    public interface e {
        void a();

        void b();

        void a(Exception e);

        void b(Exception e);

        void c(Exception e);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF destRect = new RectF();
    private Bitmap bitmap;
    private int orientation;
    private int generation;
    private e listener;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageEventListener(e listener) {
        this.listener = listener;
    }

    public void setImage(a_2 source) {
        final int load = ++generation;
        final String path = source.path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                Exception failure = null;
                if (!new File(path).isFile()) {
                    failure = new FileNotFoundException(path);
                } else {
                    decoded = BitmapFactory.decodeFile(path);
                    if (decoded == null) {
                        failure = new IOException("Cannot decode image " + path);
                    }
                }
                final Bitmap result = decoded;
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (load != generation) {
                            return;
                        }
                        if (error != null) {
                            if (listener != null) {
                                listener.b(error);
                            }
                            return;
                        }
                        bitmap = result;
                        invalidate();
                        if (listener != null) {
                            listener.a();
                            listener.b();
                        }
                    }
                });
            }
        }, "SubsamplingScaleImageView-decode").start();
    }

    public void a() {
        generation++;
        bitmap = null;
        invalidate();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int degrees) {
        orientation = degrees;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        boolean sideways = orientation == 90 || orientation == 270;
        float frameWidth = sideways ? viewHeight : viewWidth;
        float frameHeight = sideways ? viewWidth : viewHeight;
        float scale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        float halfWidth = bitmap.getWidth() * scale / 2f;
        float halfHeight = bitmap.getHeight() * scale / 2f;
        float centreX = viewWidth / 2f;
        float centreY = viewHeight / 2f;
        destRect.set(centreX - halfWidth, centreY - halfHeight, centreX + halfWidth, centreY + halfHeight);

        canvas.save();
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        canvas.rotate(orientation, centreX, centreY);
        canvas.drawBitmap(bitmap, null, destRect, paint);
        canvas.restore();
    }
}
