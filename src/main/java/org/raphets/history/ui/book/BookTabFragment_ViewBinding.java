/*
 * Connects BookTabFragment's tab strip and pager fields, and its five clickable views, to the
 * fragment. Each clickable view gets a debouncing listener that forwards the tapped view to
 * onViewClicked, where the view id picks the activity to start. The views are kept in fields only
 * so that unbind can detach their listeners. Unbind nulls the target before clearing fields, so a
 * second call throws.
 */
package org.raphets.history.ui.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import org.raphets.history.R;

public class BookTabFragment_ViewBinding implements Unbinder {
    private BookTabFragment target;

    /**
     * Each of these fields holds one view bound in the constructor, so that unbind can remove its
     * listener later.
     */
    private View viewBaijia;
    private View viewPoetry;
    private View viewIdiom;
    private View viewProverb;
    private View viewSinology;

    @UiThread
    public BookTabFragment_ViewBinding(final BookTabFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_book, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_book, "field 'mViewpager'", ViewPager.class);
        View view;
        // The view is required, so binding throws if the layout lacks this id. The description
        // names the method being wired.
        view = Utils.findRequiredView(source, R.id.ll_baijia_sinology_fragment, "method 'onViewClicked'");
        viewBaijia = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, and onViewClicked switches on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_poetry_sinology_fragment, "method 'onViewClicked'");
        viewPoetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_idiom_sinology_fragment, "method 'onViewClicked'");
        viewIdiom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_proverb_sinology_fragment, "method 'onViewClicked'");
        viewProverb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The image view is bound as well, and onViewClicked sends it down the same branch as the
        // poetry row.
        view = Utils.findRequiredView(source, R.id.iv_sinology_fragment, "method 'onViewClicked'");
        viewSinology = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;

        // Removing each listener drops the views' references to the fragment held by the captured
        // target, before the field itself is nulled.
        viewBaijia.setOnClickListener(null);
        viewBaijia = null;
        viewPoetry.setOnClickListener(null);
        viewPoetry = null;
        viewIdiom.setOnClickListener(null);
        viewIdiom = null;
        viewProverb.setOnClickListener(null);
        viewProverb = null;
        viewSinology.setOnClickListener(null);
        viewSinology = null;
    }
}
