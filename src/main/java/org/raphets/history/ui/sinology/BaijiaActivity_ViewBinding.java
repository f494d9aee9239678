/*
 * Looks up the toolbar, tab bar and pager of a BaijiaActivity by id and stores them in its fields;
 * unbind clears them again.
 */
package org.raphets.history.ui.sinology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.port.alberto.R;

public class BaijiaActivity_ViewBinding implements Unbinder {
  private BaijiaActivity target;

  @UiThread
  public BaijiaActivity_ViewBinding(BaijiaActivity target) {
    // With no explicit root, the search runs over the whole window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaijiaActivity_ViewBinding(BaijiaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.tab_baijia, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.viewpager_baijia, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaijiaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
