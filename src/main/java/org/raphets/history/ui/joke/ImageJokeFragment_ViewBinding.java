/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the given root view and clears
 * them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type, and the
 * message names the field.
 */
package org.raphets.history.ui.joke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class ImageJokeFragment_ViewBinding implements Unbinder {
  private ImageJokeFragment target;

  @UiThread
  public ImageJokeFragment_ViewBinding(ImageJokeFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_image_joke, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_image_joke, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageJokeFragment target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
