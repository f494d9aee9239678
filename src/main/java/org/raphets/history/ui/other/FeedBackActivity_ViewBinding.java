/*
 * Binds FeedBackActivity's toolbar and feedback input, and sends debounced taps on the submit
 * button to onViewClicked. The button is not a field of the activity, so it is held in viewSubmit
 * so that unbind can detach its listener. Unbind nulls the bound fields and throws if it is called
 * a second time.
 */
package org.raphets.history.ui.other;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.port.alberto.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    // The description names only the method because the submit button is bound for its click
    // alone.
    view = Utils.findRequiredView(source, org.raphets.history.R.id.btn_submit_feedback, "method 'onViewClicked'");
    viewSubmit = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtFeedback = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
