/*
 * Lists the schools of thought and opens one as an HTML page. initView sets up the recycler with
 * an empty list and asks the presenter for data. The presenter answers through
 * queryBaiJiaListResult, and a tap sends that item's name and content to HtmlDataActivity.
 */
package org.raphets.history.ui.sinology;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.raphets.history.R;
import org.raphets.history.base.BaseFragment;
import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.sinology.adapter.BaijiaListAdapter;
import org.raphets.history.ui.sinology.contract.SinologyContract;
import org.raphets.history.ui.sinology.presenter.SinologyPresenter;
import org.raphets.history.widget.ItemDivider;

/**
 * @name BaijiaListFragment
 * @describe 百家列表
 */
public class BaijiaListFragment extends BaseFragment<SinologyPresenter> implements SinologyContract.View {
    @BindView(R.id.recyclerview_baijia)
    RecyclerView mRecyclerview;

    private BaijiaListAdapter mAdapter;
    /**
     * Starts empty and serves only as the adapter's initial list; once a result arrives, the
     * adapter holds the list it was given instead.
     */
    private List<CommonResult> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baijia_list;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        mPresenter.queryBaijiaListRequest();
    }

    private void initRecyclerView() {
        // Must run before setAdapter below, or the recycler would be given a null adapter.
        initAdapter();

        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);

        mRecyclerview.addItemDecoration(new ItemDivider(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new BaijiaListAdapter(mDatas);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter rather than mDatas, because after setNewData the two no
                // longer refer to the same list.
                CommonResult baijia = (CommonResult) adapter.getData().get(position);

                Intent intent = new Intent(mContext, HtmlDataActivity.class);
                intent.putExtra("title", baijia.getName());
                intent.putExtra("content", baijia.getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }


    @Override
    public void queryBaiJiaListResult(List<CommonResult> baijiaList) {
        // A null or empty result is ignored, so the list keeps whatever it showed before.
        if (baijiaList != null && baijiaList.size() > 0) {
            mAdapter.setNewData(baijiaList);
        }
    }


    /**
     * This screen only requests the schools list, so the idiom and proverb callbacks are left
     * empty.
     */
    @Override
    public void queryIdiomListResult(List<CommonResult> idiomList) {
    }

    @Override
    public void queryProverbListResult(List<CommonResult> proverbList) {
    }
}
