/*
 * Connects GirlActivity's annotated fields and click handler to views in its layout, and later
 * releases them. The constructor looks up the toolbar, recycler view, refresh layout and column
 * toggle under a root view, failing if any required view is absent. It routes clicks on the toggle
 * to onViewClicked. unbind clears those fields and the listener, and a second call throws.
 */
package org.raphets.history.ui.girl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.port.alberto.R;

public class GirlActivity_ViewBinding implements Unbinder {
  private GirlActivity target;

  private View viewIvChange;

  @UiThread
  public GirlActivity_ViewBinding(GirlActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GirlActivity_ViewBinding(final GirlActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.recyclerview_girl, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.srl_girl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, org.raphets.history.R.id.iv_change_girl_list, "field 'mIvChange' and method 'onViewClicked'");
    target.mIvChange = Utils.castView(view, org.raphets.history.R.id.iv_change_girl_list, "field 'mIvChange'", ImageView.class);
    // The toggle view is kept here so that unbind can detach its listener later.
    viewIvChange = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not switch
    // the layout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GirlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above instead of clearing the
    // fields again.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mIvChange = null;

    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
  }
}
