/*
 * Fills BookListFragment's list and swipe-refresh fields from its layout and nulls both on unbind.
 * The target is cleared first, so a second unbind throws.
 */
package org.raphets.history.ui.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class BookListFragment_ViewBinding implements Unbinder {
    private BookListFragment target;

    @UiThread
    public BookListFragment_ViewBinding(BookListFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view has another type, and
        // the message names the field.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_book, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_book, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshLayout = null;
    }
}
