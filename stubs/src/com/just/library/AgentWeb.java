// Stand-in for AgentWeb: the library is not served for the support library on any registry here;
// only the members this app calls.
package com.just.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Puts a WebView (JavaScript on, links kept inside it) into a parent view, with an optional thin
 * progress bar along its top edge shown while a page loads.
 * Use: with(...).setAgentWebParent(...).useDefaultIndicator().createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF2B7BE5;

    private final WebView webView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private AgentWeb(AgentBuilder b) {
        Context context = b.parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        final ProgressBar bar;
        if (b.indicator) {
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.getProgressDrawable().mutate().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
            bar.setVisibility(View.GONE);
            int height = (int) (3 * context.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            bar = null;
        }

        // Only JavaScript and DOM storage are switched on here, while the real library applies a
        // wider default set of WebSettings.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL loads here, including tel: and mailto: links, whereas the real
                // library's default client hands such schemes to other apps.
                return false; // open links in this WebView, not in a browser
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (bar != null) {
                    bar.setProgress(0);
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });

        if (b.layoutParams != null) {
            b.parent.addView(frame, b.layoutParams);
        } else {
            b.parent.addView(frame);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor = DEFAULT_INDICATOR_COLOR;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder defaultProgressBarColor() {
            indicatorColor = DEFAULT_INDICATOR_COLOR;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (parent == null) {
                if (activity == null) {
                    throw new IllegalStateException("setAgentWebParent was not called");
                }
                parent = (ViewGroup) activity.findViewById(android.R.id.content);
            }
            return new AgentWeb(this);
        }
    }
}
