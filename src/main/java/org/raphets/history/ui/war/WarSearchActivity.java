/*
 * Searches wars by keyword and keeps a search history stored with LitePal. The history is shown as
 * chips above the results. Tapping a chip or pressing the keyboard's search action both go through
 * searchWar. searchWar saves a new keyword, hides the history, shows a loading dialog and sends
 * the request. searchWarResult closes the dialog and fills the result list. Typing hides the
 * results and brings the history back while entries exist. The delete button wipes every stored
 * entry. mSearchHistoryList is the in-memory copy that decides whether the history panel may
 * reappear.
 */
package org.raphets.history.ui.war;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.port.alberto.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.http.CommonRequest;
import org.raphets.history.ui.war.adapter.WarListAdapter;
import org.raphets.history.ui.war.adapter.WarSearchHistoryAdapter;
import org.raphets.history.ui.war.contract.WarContract;
import org.raphets.history.ui.war.model.WarBean;
import org.raphets.history.ui.war.model.WarSearchHistory;
import org.raphets.history.ui.war.presenter.WarPresenter;
import org.raphets.history.utils.KeyBoardUtil;
import org.raphets.history.utils.ToastUitl;

public class WarSearchActivity extends BaseActivity<WarPresenter> implements WarContract.View {

    @BindView(R.id.recyclerview_book_search)
    RecyclerView mRecyclerview;
    @BindView(R.id.et_book_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.iv_clear_book_search)
    AppCompatImageView mIvClear;
    @BindView(R.id.recyclerview_search_history)
    RecyclerView mRecyclerviewSearchHistory;
    @BindView(R.id.ll_search)
    LinearLayoutCompat mLlSearch;
    /**
     * This id comes from org.raphets.history.R, while the unqualified R in this class is
     * com.port.alberto.R.
     */
    @BindView(org.raphets.history.R.id.iv_back_book_search)
    AppCompatImageView mIvBackBookSearch;
    private WarListAdapter mAdapter;
    private List<WarBean> mDatas = new ArrayList<>();

    private WarSearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Starts empty and is replaced by the stored rows in initData; later additions and clears act
     * on whichever list it then holds.
     */
    private List<WarSearchHistory> mSearchHistoryList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setView(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return org.raphets.history.R.layout.activity_war_search;
    }

    @Override
    protected void onCreate() {
        initData();
        initRecyclerView();
        addListener();
    }

    private void initData() {
        // Chips wrap onto new lines, and scrolling is off, so the history panel takes its full
        // height.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .build();
        mRecyclerviewSearchHistory.setLayoutManager(layoutManager);
        mSearchHistoryAdapter = new WarSearchHistoryAdapter(mSearchHistoryList);
        mRecyclerviewSearchHistory.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarSearchHistory bean = (WarSearchHistory) adapter.getItem(position);
                // An entry with a null or empty keyword is ignored, so searchWar never reaches its
                // empty-input toast from a chip.
                if (bean != null && !TextUtils.isEmpty(bean.getSearch_history())) {
                    mEtSearch.setText(bean.getSearch_history());
                    searchWar();
                }
            }
        });

        // The panel starts hidden when the table has no rows and is shown otherwise.
        List<WarSearchHistory> searchHistories = LitePal.findAll(WarSearchHistory.class);
        if (searchHistories == null || searchHistories.size() == 0) {
            mLlSearch.setVisibility(View.GONE);
        } else {
            mLlSearch.setVisibility(View.VISIBLE);
            // The adapter is handed this same list, so an insert at the front in searchWar and a
            // clear on delete both act on the list the adapter shows.
            mSearchHistoryList = searchHistories;
            mSearchHistoryAdapter.setNewData(mSearchHistoryList);
        }
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new WarListAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarBean bean = (WarBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WarDetailActivity.class);
                intent.putExtra("id", bean.getWar_id());
                intent.putExtra("title", bean.getWar_name());
                startActivity(intent);
            }
        });
    }

    private void addListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false leaves the event to the
                // default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWar();
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the results and shows the history again while it has entries. The
                // clear icon shows only for non-empty text, so clearing the field hides both the
                // icon and the results.
                if (mSearchHistoryList.size() > 0) {
                    mLlSearch.setVisibility(View.VISIBLE);
                }
                mRecyclerview.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    mIvClear.setVisibility(View.INVISIBLE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Empty input shows a toast and sends nothing.
     */
    private void searchWar() {
        String keyWord = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUitl.showShort("请输入搜索内容");
            return;
        }
        // An exact-match lookup keeps duplicates out. A new keyword is saved and put at the front
        // of the in-memory list, so it shows as the first chip; a repeat leaves the history as it
        // is.
        List<WarSearchHistory> searchHistories = LitePal.where("search_history = ?", keyWord).find(WarSearchHistory.class);
        if (searchHistories == null || searchHistories.size() == 0) {
            WarSearchHistory history = new WarSearchHistory();
            history.setSearch_history(keyWord);
            history.save();
            mSearchHistoryList.add(0, history);
            mSearchHistoryAdapter.setNewData(mSearchHistoryList);
        }

        // The history is hidden and the keyboard closed before the request goes out; the loading
        // dialog stays until searchWarResult closes it.
        mLlSearch.setVisibility(View.GONE);
        showLoadingDialog("搜索中");
        KeyBoardUtil.closeKeyboard(mEtSearch, mContext);
        CommonRequest param = new CommonRequest();
        param.setKey_word(keyWord);
        mPresenter.searchWarRequest(param);


    }

    @OnClick({org.raphets.history.R.id.iv_back_book_search, R.id.iv_clear_book_search, org.raphets.history.R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case org.raphets.history.R.id.iv_back_book_search:
                finish();
                break;
            case R.id.iv_clear_book_search:
                // Emptying the field fires onTextChanged, which hides the results and the clear
                // icon.
                mEtSearch.setText("");
                break;
            case org.raphets.history.R.id.iv_delete:
                // Removes every stored row, then empties the in-memory list, so typing will not
                // show the panel again.
                LitePal.deleteAll(WarSearchHistory.class);
                mSearchHistoryList.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
                mLlSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryWarListResult(List<WarBean> data) {

    }

    @Override
    public void queryWarDetailResult(WarBean data) {

    }

    @Override
    public void searchWarResult(List<WarBean> data) {
        // The dialog is closed before either branch, so an empty result also removes it.
        closeLoadingDialog();
        mRecyclerview.setVisibility(View.VISIBLE);
        if (data != null && data.size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            mAdapter.setNewData(data);
            // Results come in one batch, so load-more is switched off when they do not fill the
            // screen.
            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
        } else {
            if (null != mRecyclerview) {
                // No matches shows the no-data layout over a cleared list.
                mDatas.clear();
                mAdapter.setEmptyView(org.raphets.history.R.layout.layou_no_data, mRecyclerview);
                mAdapter.setNewData(mDatas);
            }
        }
    }
}
