/*
 * Binds the activity's RecyclerView, SwipeRefreshLayout and Toolbar fields to views found by id,
 * and sets them back to null on unbind. Each lookup throws if its id is missing or the view has
 * another type, so the layout must contain all three.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class HeyDayListActivity_ViewBinding implements Unbinder {
  private HeyDayListActivity target;

  @UiThread
  public HeyDayListActivity_ViewBinding(HeyDayListActivity target) {
    // The window's decor view is used as the root to search, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeyDayListActivity_ViewBinding(HeyDayListActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_heyday, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_heyday, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.port.alberto.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeyDayListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on mRefreshLayout skip spinner calls from late
    // callbacks or posted tasks.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
  }
}
