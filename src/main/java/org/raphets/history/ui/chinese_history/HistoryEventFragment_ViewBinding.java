/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id under the
 * given root view, and sets them back to null on unbind. Each lookup throws if its id is missing
 * or the view has another type.
 */
package org.raphets.history.ui.chinese_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.history.R;

public class HistoryEventFragment_ViewBinding implements Unbinder {
  private HistoryEventFragment target;

  /**
   * The caller supplies the root view to search; only views below it can be found.
   */
  @UiThread
  public HistoryEventFragment_ViewBinding(HistoryEventFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_history_event, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_history_event_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryEventFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRefreshLayout is null, which the result callback checks before stopping the
    // spinner.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
