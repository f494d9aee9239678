/*
 * Sets AboutActivity's annotated fields to views in its layout and sends taps on the email view to
 * onViewClicked. The one-argument constructor binds against the window's decor view. Unbind clears
 * the fields and the listener, and it works only once.
 */
package org.raphets.history.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.port.alberto.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewEmail;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.tv_version_about, "field 'mTvVersion'", TextView.class);
    // The email view is looked up once and used both as the mTvEmail field and as the click
    // target, so it is also kept in viewEmail for unbind.
    view = Utils.findRequiredView(source, org.raphets.history.R.id.tv_email_about_us, "field 'mTvEmail' and method 'onViewClicked'");
    target.mTvEmail = Utils.castView(view, org.raphets.history.R.id.tv_email_about_us, "field 'mTvEmail'", TextView.class);
    viewEmail = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick.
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
    AboutActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvVersion = null;
    target.mTvEmail = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
