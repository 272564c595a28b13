/*
 * Wraps a TextView in a sticker so text can be placed and resized like the other stickers. The
 * constructor adds one centred, black, wrap-content TextView. The setters pass text, colour and
 * font family straight to it. The resize override keeps the text proportional to the sticker's
 * inner height.
 */
package com.galsaZa.photoeditor.stickers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSticker extends StickerView {

    /**
     * Starting size only; onBoxResized afterwards works in raw pixels on whatever size the
     * TextView currently has.
     */
    private static final float TEXT_SIZE_SP = 32;

    private TextView textView;

    public TextSticker(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextFamily(String family) {
        textView.setTypeface(Typeface.create(family, Typeface.NORMAL));
    }

    @Override
    protected void onBoxResized(int oldHeight, int newHeight) {
        // Scales by the ratio of inner heights with vertical padding removed. Example: size 64px,
        // padding 20, height 100 to 140 gives 64 * 120 / 80 = 96px. The product is taken first in
        // float, so the integer heights are not truncated.
        int padding = getPaddingTop() + getPaddingBottom();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textView.getTextSize() * (newHeight - padding) / (oldHeight - padding));
    }
}
