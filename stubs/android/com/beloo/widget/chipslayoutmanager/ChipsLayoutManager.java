/*
 * Stand-in for ChipsLayoutManager by Beloo (com.beloo.widget.chipslayoutmanager): a RecyclerView
 * layout manager that lays items (chips) out left to right in rows that wrap, handing on to
 * flexbox's FlexboxLayoutManager (row direction, wrapping). setScrollingEnabled(false) turns the
 * vertical scrolling off, so the list shows as a block that its parent scrolls.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {

    private final boolean mScrollingEnabled;

    private ChipsLayoutManager(Context context, boolean scrollingEnabled) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
        mScrollingEnabled = scrollingEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled && super.canScrollVertically();
    }

    public static final class Builder {
        private final Context mContext;
        private boolean mScrollingEnabled = true;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            mScrollingEnabled = enabled;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(mContext, mScrollingEnabled);
        }
    }
}
