/*
 * Draws a thin light-grey line after every item of a RecyclerView. getItemOffsets reserves mSize
 * pixels below each child for a vertical list, or to its right otherwise, and onDraw fills that
 * same strip for each attached child across the list's width or height minus padding. Both methods
 * branch on the same orientation value, so any value other than LinearLayoutManager.VERTICAL is
 * treated as horizontal.
 */
package org.raphets.history.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.raphets.history.utils.DanweiUtil;

/**
 * RecyclerView分割线：每个条目后一条细线（纵向列表画在下方，横向列表画在右侧）
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint;

    public ItemDivider(Context context, int orientation) {
        mOrientation = orientation;
        // Half a dp, with at least 1 pixel: if dp2px returns 1, integer division gives 0 and max
        // raises it to 1; a return of 3 gives 1.
        mSize = Math.max(1, DanweiUtil.dp2px(context, 1) / 2);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge grows, so the gap sits under each item, where onDraw paints the
            // line.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's bottom edge, inside the gap that getItemOffsets
                // added beneath it, and is mSize tall so it fills that gap exactly.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                // The horizontal case mirrors the vertical one: the strip starts at the child's
                // right edge and is mSize wide.
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(),
                        left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
