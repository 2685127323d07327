/*
 * Hosts the four bottom tabs of the app and asks for confirmation before leaving it. initData
 * builds four fragments and one tab entry per title. It then hands both lists and the content
 * container id to CommonTabLayout, which switches fragments inside that container. The back key
 * opens a confirm dialog, and only the dialog's confirm button ends the app. The request callbacks
 * only log.
 */
package com.dranemex.ynggfw.ui.activity;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.application.MyApplication;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.MainPresenter;
import com.dranemex.ynggfw.presenter.mvpview.MainView;
import com.dranemex.ynggfw.ui.fragment.BigDataFragment;
import com.dranemex.ynggfw.ui.fragment.HomeFragment;
import com.dranemex.ynggfw.ui.fragment.MeFragment;
import com.dranemex.ynggfw.ui.fragment.TransactionFragment;
import com.dranemex.ynggfw.view.TabEntity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    @BindView(R.id.activity_main_tl)
    CommonTabLayout mTabLayout;


    /**
     * Index i of this list, mTitles, mIconSelectIds and mIconUnselectIds all describe the same
     * tab. The four must keep the same order and length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页", "交易公开", "大数据", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.unhome, R.mipmap.untransaction,
            R.mipmap.undata, R.mipmap.unme};
    private int[] mIconSelectIds = {
            R.mipmap.home, R.mipmap.transaction,
            R.mipmap.data, R.mipmap.me};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    @Override
    public void onRequestSuccess(String value) {
        Log.e("MainActivity", "onRequestSuccess: " + value);
    }

    @Override
    public void onRequestError(String value) {
        Log.e("MainActivity", "onRequestError: " + value);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initData() {
        HomeFragment homeFragment = new HomeFragment();
        TransactionFragment transactionFragment = new TransactionFragment();
        BigDataFragment bigDataFragment = new BigDataFragment();
        MeFragment meFragment = new MeFragment();
        mFragments.add(homeFragment);
        mFragments.add(transactionFragment);
        mFragments.add(bigDataFragment);
        mFragments.add(meFragment);

        // The loop runs over mTitles.length. A title added without an entry in both icon arrays
        // throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Both lists must be filled before this call, because the layout receives them here
        // together with the content container id.
        mTabLayout.setTabData(mTabEntities, this, R.id.activity_main_content, mFragments);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Returning true below consumes the event, so the
        // default handler does not finish the activity. Other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
            rxDialogSureCancel.getTitleView().setBackgroundResource(R.mipmap.start);
            rxDialogSureCancel.getContentView().setText("确定要退出云南公共服务平台?");
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.cancel();
                    // Confirm closes the dialog first, then asks the application object to end the
                    // app.
                    MyApplication.getInstance().exitApp();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.show();
            //由确认对话框决定是否退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
