/*
 * Finds the fragment's description text view inside the given root view and stores it in
 * mTvDescribe. unbind sets it back to null and may be called only once.
 */
package org.raphets.history.ui.sinology;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class BaijiaDescribeFragment_ViewBinding implements Unbinder {
  private BaijiaDescribeFragment target;

  @UiThread
  public BaijiaDescribeFragment_ViewBinding(BaijiaDescribeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView.
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe_baijia, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaijiaDescribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescribe = null;
  }
}
