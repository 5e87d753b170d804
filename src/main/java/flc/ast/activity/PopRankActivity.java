/*
 * Shows a ranking screen: three fixed top cards above a paged, pull-to-refresh list of resources,
 * and a tap opens a resource's URL in BaseWebviewActivity. initData starts two separate requests.
 * getData fills rankAdapter and getTopData fills listTop. The page field links the refresh
 * listener to getData: a refresh resets it to 1 so the list is replaced, and load-more increments
 * it so the results are appended. selPos links onClickCallback to toDetail, because it holds both
 * the highlighted card and the index into listTop.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.RankAdapter;
import flc.ast.databinding.ActivityPopRankBinding;

import hfqz.wmmh.zsjf.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class PopRankActivity extends BaseAc<ActivityPopRankBinding> {

    /**
     * Index of the highlighted top card, 0 to 2, also used as the index into listTop. It starts at
     * 0, so the first tap on the first card opens its detail at once.
     */
    private int selPos;
    private RankAdapter rankAdapter;
    /**
     * Page number sent by getData. A value of 1 makes the result replace the list, and any higher
     * value appends it.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the header or footer
     * closes after this time whether or not the request has returned.
     */
    private int refreshTime = 200;
    /**
     * Resources behind the three top cards, in card order. Only getTopData fills it.
     */
    private List<StkResBean> listTop = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pop_rank;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);

        // Clicks on these cards are routed to onClickCallback.
        mDataBinding.rlTop1.setOnClickListener(this);
        mDataBinding.rlTop2.setOnClickListener(this);
        mDataBinding.rlTop3.setOnClickListener(this);

        mDataBinding.rvRankList.setLayoutManager(new LinearLayoutManager(mContext));
        rankAdapter = new RankAdapter();
        mDataBinding.rvRankList.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the getData callback call setList, which drops the
                // earlier pages.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    /**
     * Puts all three cards back to their unselected image and hides their markers, so the card
     * highlighted next is the only one shown selected.
     */
    private void clearSelection() {
        mDataBinding.ivTop1.setImageResource(R.drawable.aswgwsm);
        mDataBinding.ivTop1Sel.setVisibility(View.INVISIBLE);
        mDataBinding.ivTop2.setImageResource(R.drawable.azhenghj);
        mDataBinding.ivTop2Sel.setVisibility(View.INVISIBLE);
        mDataBinding.ivTop3.setImageResource(R.drawable.aquanzhigs);
        mDataBinding.ivTop3Sel.setVisibility(View.INVISIBLE);
    }

    private void getData() {
        StkResApi.getTagResourceList(this, "http://service.example/api/tag/getTagResourceList/3ipgyLYxduc",
                StkResApi.createParamMap(page, 10), false, (success, msg, data) -> {
            if (success) {
                // Example: after a refresh, page is 1 and the results replace the list. After two
                // load-mores, page is 3 and the results are added at the end. A failed request
                // changes nothing.
                if (page == 1) {
                    rankAdapter.setList(data);
                } else {
                    rankAdapter.addData(data);
                }
            }
        });
    }

    private void getTopData() {
        StkResApi.getTagResourceList(this, "http://service.example/api/tag/getTagResourceList/ECdMAzZ4rK1?t=1",
                StkResApi.createParamMap(0, 10), false, (success, msg, data) -> {
            if (success) {
                if (data != null && data.size() > 0) {
                    listTop.addAll(data);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
        getTopData();
    }

    @Override
    public void onClickCallback(View v) {
        // A tap on a card that is not selected only moves the highlight, and a tap on the selected
        // card opens it. Example: with selPos 0, tapping rlTop2 sets selPos to 1 and highlights
        // card two; tapping it again opens listTop.get(1).
        switch (v.getId()) {
            case R.id.rlTop1:
                if (selPos == 0) {
                    toDetail();
                } else {
                    selPos = 0;
                    clearSelection();
                    mDataBinding.ivTop1.setImageResource(R.drawable.ashiwangwsmxz);
                    mDataBinding.ivTop1Sel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlTop2:
                if (selPos == 1) {
                    toDetail();
                } else {
                    selPos = 1;
                    clearSelection();
                    mDataBinding.ivTop2.setImageResource(R.drawable.azhenghunjiex);
                    mDataBinding.ivTop2Sel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlTop3:
                if (selPos == 2) {
                    toDetail();
                } else {
                    selPos = 2;
                    clearSelection();
                    mDataBinding.ivTop3.setImageResource(R.drawable.aquanzhigaosxz);
                    mDataBinding.ivTop3Sel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void toDetail() {
        // The top list may still be empty (not loaded yet or the request failed)
        if (selPos >= listTop.size()) {
            return;
        }
        StkResBean stkResBean = listTop.get(selPos);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The ranking list holds the StkResBean items loaded by getData, so the cast matches them.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }
}
