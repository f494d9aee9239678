/*
 * Binds JokeActivity's toolbar, tab strip and pager fields to views found in a layout, and clears
 * them on unbind. Each lookup throws when the id is missing or the view has another type, so
 * construction either fills all three fields or fails.
 */
package org.raphets.history.ui.joke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.port.alberto.R;

public class JokeActivity_ViewBinding implements Unbinder {
  private JokeActivity target;

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.tab_joke, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.viewpager_joke, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JokeActivity target = this.target;
    // A second call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
