/*
 * Binds the two views of a war tab fragment into its fields and clears them again. The constructor
 * looks up the tab strip and the pager in the given root view and stores them on the target.
 * unbind() is meant to be called once, after which both fields are null.
 */
package org.raphets.history.ui.war;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import org.raphets.history.R;

public class WarTabFragment_ViewBinding implements Unbinder {
  private WarTabFragment target;

  @UiThread
  public WarTabFragment_ViewBinding(WarTabFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_war, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_war, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarTabFragment target = this.target;
    // A second unbind() call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
