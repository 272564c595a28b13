/*
 * A box that a FrameLayout parent positions by its left and top margins, which the user can drag,
 * resize, delete or tap. onTouchEvent claims every touch, records the start margins and size on
 * down, and picks one mode from where the finger lands. The top-left circle deletes on release and
 * the bottom-right circle resizes; anywhere else drags, or clicks if the finger stays within the
 * touch slop. dispatchDraw paints the border and both circles only while controlsShown is true,
 * and hiding them also turns off delete and resize.
 */
package com.galsaZa.photoeditor.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public abstract class StickerView extends FrameLayout {

    /**
     * Half the control size is padded on every side, so each circle is centred on a corner of the
     * drawn border and fits inside the view.
     */
    private static final int CONTROL_SIZE_DP = 24;

    private static final int MODE_DRAG = 0;
    private static final int MODE_RESIZE = 1;
    private static final int MODE_DELETE = 2;

    private int controlSize;
    private int minSize;
    private int touchSlop;
    private Paint borderPaint;
    private Paint deletePaint;
    private Paint handlePaint;
    private Paint markPaint;

    private boolean controlsShown = true;
    private View.OnClickListener stickerClickListener;

    private int mode;
    private boolean moved;
    private float downRawX;
    private float downRawY;
    private int startLeft;
    private int startTop;
    private int startWidth;
    private int startHeight;

    protected StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        controlSize = Math.round(CONTROL_SIZE_DP * density);
        // Keeping the box at least two controls wide and tall stops the delete and resize corners
        // from overlapping.
        minSize = 2 * controlSize;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setPadding(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);
        // Top-left gravity makes leftMargin and topMargin the position in the parent, which
        // dragging changes.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.WHITE);
        deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        deletePaint.setColor(Color.rgb(211, 47, 47));
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.rgb(25, 118, 210));
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsShown = !hidden;
        invalidate();
    }

    public boolean areControlItemsShown() {
        return controlsShown;
    }

    public void setOnStickerClickListener(View.OnClickListener listener) {
        stickerClickListener = listener;
    }

    /**
     * Called during resize only when the height actually changed; it is empty here so subclasses
     * can override it.
     */
    protected void onBoxResized(int oldHeight, int newHeight) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!controlsShown) {
            return;
        }
        float radius = controlSize / 2f;
        float mark = controlSize * 0.2f;
        canvas.drawRect(radius, radius, getWidth() - radius, getHeight() - radius, borderPaint);

        canvas.drawCircle(radius, radius, radius, deletePaint);
        canvas.drawLine(radius - mark, radius - mark, radius + mark, radius + mark, markPaint);
        canvas.drawLine(radius + mark, radius - mark, radius - mark, radius + mark, markPaint);

        float x = getWidth() - radius;
        float y = getHeight() - radius;
        canvas.drawCircle(x, y, radius, handlePaint);
        canvas.drawLine(x - mark, y - mark, x + mark, y + mark, markPaint);
        canvas.drawLine(x + mark, y + mark, x, y + mark, markPaint);
        canvas.drawLine(x + mark, y + mark, x + mark, y, markPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children never receive touches; the whole box acts as one target.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps ancestors from taking over the gesture once it starts.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Raw screen coordinates are used because the view moves under the finger while
                // dragging, which would shift getX and getY.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                moved = false;
                // Each move is applied from these start values, not from the previous move, so
                // rounding never accumulates.
                startLeft = params.leftMargin;
                startTop = params.topMargin;
                startWidth = getWidth();
                startHeight = getHeight();
                if (controlsShown && onDeleteControl(event)) {
                    mode = MODE_DELETE;
                } else if (controlsShown && onResizeHandle(event)) {
                    mode = MODE_RESIZE;
                    // Swaps any WRAP_CONTENT value for the current pixel size, so oldHeight on the
                    // first move is a real height.
                    params.width = startWidth;
                    params.height = startHeight;
                } else {
                    mode = MODE_DRAG;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(event.getRawX() - downRawX);
                int dy = Math.round(event.getRawY() - downRawY);
                // Moves are ignored until the finger goes past touchSlop from the down point,
                // compared as squares. Example: a slop of 8 and an offset of (5, 6) give 61, which
                // is not above 64, so the gesture is still a tap.
                if (!moved && dx * dx + dy * dy <= touchSlop * touchSlop) {
                    return true;
                }
                moved = true;
                if (mode == MODE_DRAG) {
                    params.leftMargin = startLeft + dx;
                    params.topMargin = startTop + dy;
                    setLayoutParams(params);
                } else if (mode == MODE_RESIZE) {
                    int oldHeight = params.height;
                    // Example: at density 2, minSize is 96, so dragging a 200 px box 150 px inward
                    // leaves it at 96 px, not 50.
                    params.width = Math.max(minSize, startWidth + dx);
                    params.height = Math.max(minSize, startHeight + dy);
                    setLayoutParams(params);
                    if (params.height != oldHeight) {
                        onBoxResized(oldHeight, params.height);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The release must also land on the delete circle, so sliding off it cancels the
                // delete.
                if (mode == MODE_DELETE && onDeleteControl(event)) {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                } else if (mode == MODE_DRAG && !moved) {
                    // Only a drag that never moved counts as a click; resize and delete never
                    // click.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (stickerClickListener != null) {
            stickerClickListener.onClick(this);
        }
        return true;
    }

    private boolean onDeleteControl(MotionEvent event) {
        // Hit test in view coordinates against the square enclosing the delete circle, half-open
        // at the far edges.
        return event.getX() >= 0 && event.getX() < controlSize
                && event.getY() >= 0 && event.getY() < controlSize;
    }

    private boolean onResizeHandle(MotionEvent event) {
        // Tests against the square enclosing the resize circle, with both far edges inclusive.
        return event.getX() >= getWidth() - controlSize && event.getX() <= getWidth()
                && event.getY() >= getHeight() - controlSize && event.getY() <= getHeight();
    }
}
