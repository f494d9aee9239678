/*
 * Assigns PoetryActivity's toolbar, TabLayout and ViewPager fields from views found by id, and
 * nulls them in unbind. Without an explicit source view, the window's decor view is searched, and
 * each lookup fails if its view is absent or has another type. A second unbind throws
 * IllegalStateException, because the first one clears target.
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

public class PoetryActivity_ViewBinding implements Unbinder {
  private PoetryActivity target;

  @UiThread
  public PoetryActivity_ViewBinding(PoetryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetryActivity_ViewBinding(PoetryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.tab_poetry, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.viewpager_poetry, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
