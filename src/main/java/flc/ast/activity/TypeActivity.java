/*
 * Builds a tabbed category screen from one request: each child tag returned becomes a tab and a
 * TabFragment page created from the tag's hashid. getData fills listType and then calls initTab,
 * which creates the fragments in the same order. As a result, position i in listType, in
 * fragments, in the tabs and in TabPagerAdapter all refer to the same tag. The tabs get custom
 * views styled by hand: black text with a visible marker for the selected tab, grey text with a
 * hidden marker for the others.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTypeBinding;
import flc.ast.fragment.TabFragment;

import hfqz.wmmh.zsjf.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class TypeActivity extends BaseAc<ActivityTypeBinding> {
    /**
     * Tags from the response, index-aligned with fragments.
     */
    private List<StkTagResBean> listType = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_type;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        StkResApi.getChildTagAndResource(null, "http://service.example/api/tag/getChildTagAndResource/Te3e1NOy08g",
                StkResApi.createParamMap(0, 10), false, (success, msg, data) -> {
                    if (success) {
                        // initTab runs only when there is at least one tag, which lets it read tab
                        // 0 without a check. On failure or an empty answer the screen stays
                        // without tabs.
                        if (data != null && data.size() > 0) {
                            listType.addAll(data);
                            initTab();
                        }
                    }
                });
    }

    private void initTab() {
        for (int i = 0; i < listType.size(); i++) {
            fragments.add(new TabFragment().newInstance(listType.get(i).getHashid()));
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(listType.get(i).getName()));
        }
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so the custom
        // views are attached only in the loop after it.
        mDataBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab starts out selected, but the listener is only added below, after that
        // selection. Its selected style is therefore applied here directly.
        View view = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvName = view.findViewById(R.id.tvTabItemName);
        tvName.setTextColor(Color.parseColor("#000000"));
        ImageView ivTabItemSel = view.findViewById(R.id.ivTabItemSel);
        ivTabItemSel.setVisibility(View.VISIBLE);
        // Swaps the style between the old tab and the new tab on each change. Reselecting the
        // current tab changes nothing.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中状态
                View view = tab.getCustomView();
                TextView tvName = view.findViewById(R.id.tvTabItemName);
                tvName.setTextColor(Color.parseColor("#000000"));
                ImageView ivTabItemSel = view.findViewById(R.id.ivTabItemSel);
                ivTabItemSel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中状态
                View view = tab.getCustomView();
                TextView tvName = view.findViewById(R.id.tvTabItemName);
                tvName.setTextColor(Color.parseColor("#ACACAC"));
                ImageView ivTabItemSel = view.findViewById(R.id.ivTabItemSel);
                ivTabItemSel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabView(int currentPosition) {
        // Inflated without a parent. The view starts in the grey unselected style, and initTab or
        // the listener switches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        TextView textView = view.findViewById(R.id.tvTabItemName);
        textView.setText(listType.get(currentPosition).getName());
        textView.setTextColor(Color.parseColor("#ACACAC"));
        ImageView ivTabItemSel = view.findViewById(R.id.ivTabItemSel);
        ivTabItemSel.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Serves pages and titles straight from the outer lists, so it must be created only after
     * initTab has filled them.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listType.get(position).getName();
        }
    }
}
