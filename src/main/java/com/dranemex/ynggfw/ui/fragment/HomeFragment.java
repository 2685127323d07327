/*
 * Runs the home screen: a rotating banner, a block of daily counts filled from a network response,
 * and a grid of tiles that open other screens. initData starts the banner and asks the presenter
 * for data using cityCode. Replies are handled in onRequestSuccess, which hands the text and the
 * seven count TextViews back to the presenter, or in onRequestError. onBackCityCode stores a new
 * padded code and requests again. cityCode is the state shared by these paths and by every list
 * tile, each of which passes it on to ListAllActivity.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.presenter.HomePresenter;
import com.dranemex.ynggfw.presenter.mvpview.HomeView;
import com.dranemex.ynggfw.ui.activity.IndustryActivity;
import com.dranemex.ynggfw.ui.activity.ListAllActivity;
import com.dranemex.ynggfw.ui.activity.NoticeActivity;
import com.dranemex.ynggfw.ui.activity.PoliticsOpenActivity;
import com.dranemex.ynggfw.ui.activity.SearchActivity;
import com.dranemex.ynggfw.ui.activity.WorkActivity;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeView, whose three callbacks below are the entry points for replies and city
 * changes.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.fragment_home_banner)
    Banner banner;
    @BindView(R.id.header_home_rl_second)
    RelativeLayout rlCity;
    @BindView(R.id.header_home_tv_city)
    TextView city;
    /**
     * These seven count views are passed as a group to handleData on each successful reply.
     */
    @BindView(R.id.fragment_home_tv_projectAddCount)
    TextView pjCount;
    @BindView(R.id.fragment_home_tv_tradeAddCount)
    TextView tdCount;
    @BindView(R.id.fragment_home_tv_buyAddCount)
    TextView buyCount;
    @BindView(R.id.fragment_home_tv_landAddCount)
    TextView ldCount;
    @BindView(R.id.fragment_home_tv_miningAddCount)
    TextView mnCount;
    @BindView(R.id.fragment_home_tv_TminingAddCount)
    TextView tmnCount;
    @BindView(R.id.fragment_home_tv_TtradeAddCount)
    TextView ttdCount;
    private List<String> list;
    /**
     * Three-digit, zero-padded city code; it starts at "000", changes only in onBackCityCode, and
     * is read both by requestNet and by each list tile at click time.
     */
    private String cityCode = "000";

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Relies on banner and mPresenter being set before it runs, since it uses both at once.
     */
    @Override
    protected void initData(View view) {
        list = new ArrayList<>();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508414638460&di=3ae0e3a8bbb756dd3b5165c5fb660606&imgtype=0&src=http%3A%2F%2Fpic.58pic.com%2F58pic%2F13%2F83%2F02%2F81y58PIC7dD_1024.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508414604481&di=c6c56d68545ee65c6ece2dd40a0c70e4&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123929822.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508414661001&di=eeb2fa02ca56aa9306ef1bfdd987c85f&imgtype=0&src=http%3A%2F%2Fimg1.3lian.com%2F2015%2Fa1%2F105%2Fd%2F40.jpg");

        // The banner shows two copies of the same local image resource, switching every 3000 ms;
        // the images and the loader are set before start().
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.banner);
        data.add(R.mipmap.banner);
        banner.setDelayTime(3000);
        banner.setImages(data);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
        // The first request uses the initial code "000"; replies are handled in onRequestSuccess
        // or onRequestError.
        mPresenter.requestNet(cityCode, mContext);
    }

    /**
     * One handler serves all 26 ids listed here, and each has its own case below, so an id added
     * to this list also needs a case or it falls to default and does nothing.
     */
    @OnClick({R.id.header_home_rl_search, R.id.header_home_rl_second, R.id.fragment_home_ll_industry,
            R.id.fragment_home_ll_notify, R.id.fragment_home_ll_work, R.id.fragment_home_ll_open,
            R.id.fragment_home_rl_bidding, R.id.fragment_home_rl_amend, R.id.fragment_home_rl_bid,
            R.id.fragment_home_rl_report, R.id.fragment_home_rl_exception,
            R.id.fragment_home_rl_buyAmend, R.id.fragment_home_rl_buyBid, R.id.fragment_home_rl_buyBidding,
            R.id.fragment_home_rl_buyException, R.id.fragment_home_rl_buyReport,
            R.id.fragment_home_rl_Tlisting, R.id.fragment_home_rl_Tresult, R.id.fragment_home_rl_Tsell, R.id.fragment_home_rl_TtradeResult,
            R.id.fragment_home_rl_listing, R.id.fragment_home_rl_result, R.id.fragment_home_rl_sell, R.id.fragment_home_rl_tradeResult,
            R.id.fragment_home_rl_complete, R.id.fragment_home_rl_complete2})
    public void onViewClick(View v) {
        // The Bundle is filled only by the list tiles; the first six cases open screens without
        // extras.
        Bundle bundle;
        switch (v.getId()) {
            // The first six cases each open a screen with no extras, except the second-city row,
            // which stays on this screen.
            case R.id.header_home_rl_search:
                ActivityUtil.goNextActivity(mContext, SearchActivity.class);
                break;
            case R.id.fragment_home_ll_notify:
                ActivityUtil.goNextActivity(mContext, NoticeActivity.class);
                break;
            case R.id.fragment_home_ll_work:
                ActivityUtil.goNextActivity(mContext, WorkActivity.class);
                break;
            case R.id.fragment_home_ll_open:
                ActivityUtil.goNextActivity(mContext, PoliticsOpenActivity.class);
                break;
            // Does not navigate: the presenter gets the city row and label views to work with, and
            // cityCode itself is updated only when onBackCityCode runs.
            case R.id.header_home_rl_second:
                mPresenter.setSecondCity(mContext, rlCity, city);
                break;
            case R.id.fragment_home_ll_industry:
                ActivityUtil.goNextActivity(mContext, IndustryActivity.class);
                break;
            // Every list tile from here on builds the same Bundle: an int under "state", which is
            // the only value that differs between these tiles, and "passCityCode" holding the
            // cityCode current at the tap. Changing a number here changes what that tile opens.
            case R.id.fragment_home_rl_bidding:
                bundle = new Bundle();
                bundle.putInt("state", 101);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_amend:
                bundle = new Bundle();
                bundle.putInt("state", 102);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_bid:
                bundle = new Bundle();
                bundle.putInt("state", 103);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_report:
                bundle = new Bundle();
                bundle.putInt("state", 104);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_exception:
                bundle = new Bundle();
                bundle.putInt("state", 105);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            // The buy tiles send 111 to 115 in bidding, amend, bid, report, exception order,
            // matching 101 to 105 above.
            case R.id.fragment_home_rl_buyBidding:
                bundle = new Bundle();
                bundle.putInt("state", 111);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_buyAmend:
                bundle = new Bundle();
                bundle.putInt("state", 112);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_buyBid:
                bundle = new Bundle();
                bundle.putInt("state", 113);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_buyReport:
                bundle = new Bundle();
                bundle.putInt("state", 114);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_buyException:
                bundle = new Bundle();
                bundle.putInt("state", 115);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            // The two completion tiles send 121 and 122.
            case R.id.fragment_home_rl_complete:
                bundle = new Bundle();
                bundle.putInt("state", 121);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_complete2:
                bundle = new Bundle();
                bundle.putInt("state", 122);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            // In this block and the T-prefixed one, numbers come in two pairs per block: listing
            // 141 and tradeResult 142 beside sell 131 and result 132, while the T tiles use 143,
            // 144, 133 and 134.
            case R.id.fragment_home_rl_listing:
                bundle = new Bundle();
                bundle.putInt("state", 141);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_result:
                bundle = new Bundle();
                bundle.putInt("state", 132);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_sell:
                bundle = new Bundle();
                bundle.putInt("state", 131);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_tradeResult:
                bundle = new Bundle();
                bundle.putInt("state", 142);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_Tlisting:
                bundle = new Bundle();
                bundle.putInt("state", 143);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_Tresult:
                bundle = new Bundle();
                bundle.putInt("state", 134);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_Tsell:
                bundle = new Bundle();
                bundle.putInt("state", 133);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            case R.id.fragment_home_rl_TtradeResult:
                bundle = new Bundle();
                bundle.putInt("state", 144);
                bundle.putString("passCityCode", cityCode);
                ActivityUtil.goNextActivity(mContext, ListAllActivity.class, bundle);
                break;
            // Not reached through the click binding, since every bound id has a case.
            default:
                break;
        }
    }

    /**
     * Logs the raw response at error level, then has the presenter parse it into the count views.
     * The argument order here (pjCount, buyCount, ldCount, mnCount, tmnCount, tdCount, ttdCount)
     * differs from the field order above and must match the parameters of handleData.
     */
    @Override
    public void onRequestSuccess(String value) {
        Log.e("HomeFragment", "onRequestSuccess: " + value);
        mPresenter.handleData(value, pjCount, buyCount, ldCount, mnCount, tmnCount, tdCount, ttdCount, mContext);
    }

    /**
     * Pads the code to three characters: 5 becomes "005" and 42 becomes "042". From 100 up only
     * one zero is added, so 120 becomes "0120". The new code is requested at once and is used by
     * later tile taps.
     */
    @Override
    public void onBackCityCode(int backCityCode) {
        if (backCityCode < 10) {
            cityCode = "00" + backCityCode;
        } else {
            cityCode = "0" + backCityCode;
        }
        mPresenter.requestNet(cityCode, mContext);
    }

    /**
     * Shows a short no-network toast and closes the presenter's dialog so a failed request does
     * not leave it on screen; the count views keep whatever they showed before.
     */
    @Override
    public void onRequestError(String value) {
        Log.e("HomeFragment", "onRequestError: " + value);
        Toast.makeText(mContext, "暂无网络，今日新增无法刷新", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

}
