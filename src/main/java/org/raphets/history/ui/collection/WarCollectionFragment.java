/*
 * Lists the war entries stored in the local LitePal database and opens a war's detail screen when
 * one is tapped. initView attaches an adapter built over an empty list, then runs an asynchronous
 * findAll over WarBean. Its callback shows either the stored rows or the no-data layout. It works
 * the same way as the book collection tab, with WarBean rows in place of books.
 */
package org.raphets.history.ui.collection;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.ui.collection.adapter.WarCollectionAdapter;
import org.raphets.history.ui.war.WarDetailActivity;
import org.raphets.history.ui.war.model.WarBean;

public class WarCollectionFragment extends BaseFragment {
    @BindView(R.id.recyclerview_war_collection)
    RecyclerView mRecyclerview;
    private WarCollectionAdapter mAdapter;
    /**
     * This list starts empty and is never filled here. The adapter falls back to it when no rows
     * are found.
     */
    private List<WarBean> mWarList= new ArrayList<>();

    @Override
    protected void initView() {
        // The adapter must exist before the query starts, because onFinish calls mAdapter.
        initRecyclerView();
        queryWarCollection();
    }

    private void queryWarCollection() {
        LitePal.findAllAsync(WarBean.class).listen(new FindMultiCallback<WarBean>() {
            @Override
            public void onFinish(List<WarBean> t) {
                if (t != null && t.size() > 0) {
                    // The returned list becomes the adapter's data directly.
                    mAdapter.setNewData(t);
                } else {
                    if (mRecyclerview != null) {// 当页面返回速度比较快时，该recyclerview回收了，没有实例对象
                        mAdapter.setNewData(mWarList);
                        mAdapter.setEmptyView(R.layout.layou_no_data, mRecyclerview);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_war_collection;
    }

    /**
     * There is no presenter; the rows come straight from LitePal.
     */
    @Override
    public void initPresenter() {

    }
    private void initRecyclerView() {
        initAdapter();
        // Change animations are off, and the fixed-size flag spares a relayout when only the
        // contents change.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new WarCollectionAdapter(mWarList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding WarBean items. WarDetailActivity receives
                // war_id as "id" and war_name as "title".
                WarBean warBean = (WarBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WarDetailActivity.class);
                intent.putExtra("id",warBean.getWar_id());
                intent.putExtra("title",warBean.getWar_name());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // false leaves the long press unconsumed, so it has no effect.
                return false;
            }
        });
    }

}
