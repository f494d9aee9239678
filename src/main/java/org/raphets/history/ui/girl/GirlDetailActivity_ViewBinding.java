/*
 * Wires GirlDetailActivity's toolbar and PhotoView fields to their views and routes clicks on the
 * download button to onViewClicked; unbind undoes all of this. The download button gets no field
 * on the activity, so it is kept here as viewDownload so that its listener can be removed.
 */
package org.raphets.history.ui.girl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.port.alberto.R;

public class GirlDetailActivity_ViewBinding implements Unbinder {
  private GirlDetailActivity target;

  private View viewDownload;

  @UiThread
  public GirlDetailActivity_ViewBinding(GirlDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GirlDetailActivity_ViewBinding(final GirlDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvGirl = Utils.findRequiredViewAsType(source, org.raphets.history.R.id.iv_girl_detail, "field 'mIvGirl'", PhotoView.class);
    // The message names only the method, because no activity field is bound to this view.
    view = Utils.findRequiredView(source, org.raphets.history.R.id.iv_download_girl_list, "method 'onViewClicked'");
    viewDownload = view;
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
    GirlDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvGirl = null;

    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
