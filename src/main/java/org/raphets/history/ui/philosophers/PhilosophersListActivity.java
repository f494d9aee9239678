/*
 * Screen that only inflates the philosophers list layout; it has no presenter and does no setup
 * when created.
 */
package org.raphets.history.ui.philosophers;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;

public class PhilosophersListActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_philosophers_list;
    }
}
