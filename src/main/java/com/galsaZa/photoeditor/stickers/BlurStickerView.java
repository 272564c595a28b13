/*
 * A StickerView holding one image resource, sized to 120 dp square when created. The image is
 * fitted into the area inside the padding the base class reserves for its controls.
 */
package com.galsaZa.photoeditor.stickers;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BlurStickerView extends StickerView {

    private static final int SIZE_DP = 120;

    private ImageView imageView;

    public BlurStickerView(Context context) {
        super(context);
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        // These are the WRAP_CONTENT params that StickerView set, changed in place; at density 2,
        // both become 240 px.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = size;
        params.height = size;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
