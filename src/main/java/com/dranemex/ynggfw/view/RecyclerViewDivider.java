/*
 * Draws a thin line under every visible row of a RecyclerView. getItemOffsets reserves space below
 * each item, and onDraw paints a rectangle of the same height into that space across the list's
 * width inside its padding.
 */
package com.dranemex.ynggfw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每行下方画一条细线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mDividerHeight;

    /**
     * @param orientation 线条方向，LinearLayoutManager.HORIZONTAL 为行间的横线
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // The height is the screen density truncated to whole pixels but at least one, e.g. 2 at
        // density 2.0, and 1 at density 0.75, where the cast gives 0.
        mDividerHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
