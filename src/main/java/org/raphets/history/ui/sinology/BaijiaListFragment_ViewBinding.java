/*
 * Finds the fragment's recycler view in the given root and stores it in mRecyclerview. unbind
 * nulls it and throws if the bindings were already cleared.
 */
package org.raphets.history.ui.sinology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class BaijiaListFragment_ViewBinding implements Unbinder {
  private BaijiaListFragment target;

  @UiThread
  public BaijiaListFragment_ViewBinding(BaijiaListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and the message names the
    // field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_baijia, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaijiaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
