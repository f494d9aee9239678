/*
 * Binds WarCollectionFragment's RecyclerView field from its inflated view and clears the field on
 * unbind.
 */
package org.raphets.history.ui.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class WarCollectionFragment_ViewBinding implements Unbinder {
  private WarCollectionFragment target;

  @UiThread
  public WarCollectionFragment_ViewBinding(WarCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_war_collection, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarCollectionFragment target = this.target;
    // target is cleared first, so calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
