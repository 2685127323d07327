/*
 * Hosts the work-guide screen as three tabbed pages, one per platform, each a WorkFragmentAll
 * built from a state number. initData runs after the views are bound. It shows the header's right
 * icon and title, fills the pager through PoliticsOpenVpAdapter and links the tab strip to the
 * pager. The header's left control closes the screen and its right control opens
 * WorkSearchActivity.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.WorkPresenter;
import com.dranemex.ynggfw.presenter.mvpview.WorkView;
import com.dranemex.ynggfw.ui.adapter.PoliticsOpenVpAdapter;
import com.dranemex.ynggfw.ui.fragment.WorkFragmentAll;
import com.dranemex.ynggfw.utils.ActivityUtil;

import java.util.ArrayList;

public class WorkActivity extends BaseActivity<WorkPresenter> implements WorkView {

    @BindView(R.id.activity_work_tl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_work_vp)
    ViewPager vp;
    @BindView(R.id.header_blue_icon_right)
    ImageView next;
    @BindView(R.id.header_blue_content)
    TextView content;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mState by index, so tab 0 shows the first title over the fragment built
     * from state 0. The two arrays must keep the same length and order.
     */
    private String[] mTitles = {"服务平台","交易平台","监督平台"};
    private int[] mState = new int[]{0, 1, 2};

    @Override
    protected int getLayout() {
        return R.layout.activity_work;
    }

    @Override
    protected WorkPresenter createPresenter() {
        return new WorkPresenter();
    }

    @Override
    protected void initData() {
        next.setVisibility(View.VISIBLE);
        content.setText("办事指南");

        for (int i : mState) {
            mFragments.add(WorkFragmentAll.getInstance(i));
        }
        PoliticsOpenVpAdapter adapter = new PoliticsOpenVpAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The adapter is set before setViewPager, because setViewPager reads the pager's adapter
        // to build its tabs.
        vp.setAdapter(adapter);
        mTabLayout.setViewPager(vp);
    }

    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.header_blue_right:
                ActivityUtil.goNextActivity(mContext, WorkSearchActivity.class);
                break;
            default:
                break;
        }
    }
}
