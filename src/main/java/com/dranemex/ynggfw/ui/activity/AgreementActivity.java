/*
 * Shows a titled page that renders an HTML file bundled with the app in a WebView; the header's
 * left button closes the screen.
 */
package com.dranemex.ynggfw.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.utils.StatusUtil;

public class AgreementActivity extends AppCompatActivity {
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_agreement_webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_argreement);
        StatusUtil.setStatus(AgreementActivity.this);
        // Binding has to follow setContentView, because ButterKnife finds the annotated views in
        // the inflated layout; initData would otherwise meet null fields.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        content.setText("隐私条款");

        // The page comes from the app's assets folder, so it shows without any network connection.
        webView.loadUrl("file:///android_asset/service.html");
    }

    @OnClick(R.id.header_blue_left)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            default:
                break;
        }
    }
}
