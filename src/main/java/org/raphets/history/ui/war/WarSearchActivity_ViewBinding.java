/*
 * Connects WarSearchActivity's fields and click handler to views found in a root view. The
 * one-argument constructor uses the window's decor view as that root. The clear, back and delete
 * views each get a debouncing click listener, which drops repeat taps that come too fast, and all
 * three route to onViewClicked. onViewClicked tells them apart by view id. The delete view is
 * bound only for its click and has no field. unbind nulls every field, detaches the three
 * listeners and may run only once.
 */
package org.raphets.history.ui.war;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.port.alberto.R;

public class WarSearchActivity_ViewBinding implements Unbinder {
  private WarSearchActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View clearView;

  private View backView;

  private View deleteView;

  @UiThread
  public WarSearchActivity_ViewBinding(WarSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarSearchActivity_ViewBinding(final WarSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain every bound view.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_book_search, "field 'mEtSearch'", AppCompatEditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_book_search, "field 'mRecyclerview'", RecyclerView.class);
    // The clear and back views are fetched once and used both for a field, through castView, and
    // for a click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_book_search, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear_book_search, "field 'mIvClear'", AppCompatImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, org.raphets.history.R.id.iv_back_book_search, "field 'mIvBackBookSearch' and method 'onViewClicked'");
    target.mIvBackBookSearch = Utils.castView(view, org.raphets.history.R.id.iv_back_book_search, "field 'mIvBackBookSearch'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewSearchHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_history, "field 'mRecyclerviewSearchHistory'", RecyclerView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayoutCompat.class);
    // Only the listener is attached here, since the activity has no field for the delete button.
    view = Utils.findRequiredView(source, org.raphets.history.R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarSearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerview = null;
    target.mIvClear = null;
    target.mIvBackBookSearch = null;
    target.mRecyclerviewSearchHistory = null;
    target.mLlSearch = null;

    // Listeners are detached so the views no longer call into the unbound activity.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
