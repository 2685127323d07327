/*
 * Shows a swipeable screen of eight tabs, one per entry in mTitles, each backed by a
 * PoliticsFragmentAll built from the matching mState value. initData fills the fragment list,
 * hands the fragments and titles to PoliticsOpenVpAdapter, puts that adapter on the ViewPager and
 * then links the SlidingTabLayout to the pager. The presenter's request callbacks are left empty,
 * so no response is handled on this screen.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.PoliticsOpenPresenter;
import com.dranemex.ynggfw.presenter.mvpview.PoliticsOpenView;
import com.dranemex.ynggfw.ui.adapter.PoliticsOpenVpAdapter;
import com.dranemex.ynggfw.ui.fragment.PoliticsFragmentAll;

import java.util.ArrayList;

public class PoliticsOpenActivity extends BaseActivity<PoliticsOpenPresenter> implements PoliticsOpenView {

    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_politicsOpen_vp)
    ViewPager vp;
    @BindView(R.id.activity_politicsOpen_tl)
    SlidingTabLayout mTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Titles pair with mState and mFragments by index, so both arrays must keep the same length
     * and order.
     */
    private String[] mTitles = {"政策法规", "政府文件", "政策解读", "工作通报", "机构职能", "专业词典", "示范文本", "评标办法"};

    /**
     * Each value goes to PoliticsFragmentAll.getInstance in initData, one fragment per title, in
     * order from 0 to 7.
     */
    private int[] mState = {0, 1, 2, 3, 4, 5, 6, 7};

    @Override
    public void onRequestSuccess(String value) {

    }

    @Override
    public void onRequestError(String value) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_politicsopen;
    }

    @Override
    protected PoliticsOpenPresenter createPresenter() {
        return new PoliticsOpenPresenter();
    }

    @Override
    protected void initData() {
        content.setText("政务公开");
        for (int state : mState) {
            mFragments.add(PoliticsFragmentAll.getInstance(state));
        }
        PoliticsOpenVpAdapter adapter = new PoliticsOpenVpAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        // The adapter must already be on the pager when this runs, because the tab layout builds
        // its tabs from the pager's adapter.
        mTabLayout.setViewPager(vp);
    }

    @OnClick({R.id.header_blue_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
        }
    }

}
