/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout from a root view supplied by the
 * caller, failing if either id is missing or has the wrong type, and nulls both fields in unbind.
 * Unlike the activity bindings, there is no decor-view constructor, and a second unbind throws
 * IllegalStateException.
 */
package org.raphets.history.ui.sinology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class PoetryListFragment_ViewBinding implements Unbinder {
  private PoetryListFragment target;

  @UiThread
  public PoetryListFragment_ViewBinding(PoetryListFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_poetry_list, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
