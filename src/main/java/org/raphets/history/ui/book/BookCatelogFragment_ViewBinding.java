/*
 * Fills BookCatelogFragment's RecyclerView field from its inflated layout and clears it again on
 * unbind. The target reference is nulled on the first unbind, so a second call throws instead of
 * running twice.
 */
package org.raphets.history.ui.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class BookCatelogFragment_ViewBinding implements Unbinder {
    private BookCatelogFragment target;

    @UiThread
    public BookCatelogFragment_ViewBinding(BookCatelogFragment target, View source) {
        this.target = target;

        // Binding fails at once if the layout lacks recyclerview_catelog or that view is not a
        // RecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_catelog, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCatelogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
