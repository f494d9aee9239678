/*
 * Fills ProverbActivity's toolbar, RecyclerView and SwipeRefreshLayout fields from views looked up
 * by id, and clears them in unbind. The single-argument constructor searches the activity window's
 * decor view, and each lookup fails when its view is missing or has another type. Because unbind
 * nulls target first, calling it twice throws IllegalStateException instead of clearing the fields
 * again.
 */
package org.raphets.history.ui.sinology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.port.alberto.R;

public class ProverbActivity_ViewBinding implements Unbinder {
  private ProverbActivity target;

  @UiThread
  public ProverbActivity_ViewBinding(ProverbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProverbActivity_ViewBinding(ProverbActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.recyclerview_proverb, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.srl_proverb, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProverbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
