/*
 * Connects VersionUpdateDialog to its views. Each of the six annotated fields is looked up by id
 * under a source view and assigned directly to the dialog's package-visible fields, and unbind
 * sets them back to null. The one-argument constructor searches the dialog window's whole view
 * tree. It only works after setContentView, because before that the ids are not in the tree and
 * the required lookups fail.
 */
package org.raphets.history.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    // The decor view is the window's root, so it contains the dialog_version_update content once
    // that layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target, View source) {
    this.target = target;

    // This lookup throws if the id is missing or the view is not the expected type. The string
    // names the field in that error message.
    target.mTvForceUpdate = Utils.findRequiredViewAsType(source, R.id.tv_force_update, "field 'mTvForceUpdate'", TextView.class);
    target.mTvCancleCommonDialog = Utils.findRequiredViewAsType(source, R.id.tv_cancle_common_dialog, "field 'mTvCancleCommonDialog'", TextView.class);
    target.mTvOkCommonDialog = Utils.findRequiredViewAsType(source, R.id.tv_ok_common_dialog, "field 'mTvOkCommonDialog'", TextView.class);
    target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    target.mTvVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'mTvVersionTitle'", AppCompatTextView.class);
    target.mTvVersionRemark = Utils.findRequiredViewAsType(source, R.id.tv_version_remark, "field 'mTvVersionRemark'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // A second unbind call fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views. Any later use of them, such
    // as initUI, would then hit null.
    target.mTvForceUpdate = null;
    target.mTvCancleCommonDialog = null;
    target.mTvOkCommonDialog = null;
    target.mLlUpdate = null;
    target.mTvVersionTitle = null;
    target.mTvVersionRemark = null;
  }
}
