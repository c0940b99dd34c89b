/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts on the intent. init configures the WebView, sets the title and calls one
 * of two loaders. Each loader requests the same endpoint with a different umengid. It loads a
 * remote page when the response code is 200, and a bundled asset page for any other code or on
 * error. After every page finishes, remote or asset, the WebViewClient calls two JavaScript
 * functions in the page to insert the company and app name strings.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import ralmedor.com.lqypmm.R;

import ralmedor.com.lqypmm.base.BaseActivity;
import ralmedor.com.lqypmm.entity.ChannelIdConfig;
import ralmedor.com.lqypmm.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Requests the policy page location, then loads the page into webView from the observer
     * callbacks.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        // umengid selects the document: loadUserAgreement sends this same value with ".UserRule"
        // appended.
        request.add("umengid", "ralmedor.com.lqypmm");
        request.add("channelId", ChannelIdConfig.getValue());

        // RxLife.toMain ties the subscription to this activity's lifecycle and delivers callbacks
        // on the main thread, which the WebView and loading calls need.
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // A successful response reaches hideLoading twice, here and in onComplete. An
                // error path reaches it only in onError.
                hideLoading();
                if (policyInfoModel.getCode() == 200) {
                    // The remote URL is the fixed base with the returned page path appended, e.g.
                    // a path "p1.html" gives ".../m/p1.html".
                    webView.loadUrl("https://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    // Non-200 codes fall back to the bundled asset, the same page onError loads.
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

        });
    }


    /**
     * Same flow as loadPrivacyPolicy. Only the umengid and the fallback asset differ.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        request.add("umengid", "ralmedor.com.lqypmm.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());

        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                hideLoading();
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl("https://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }


    private void onBackClick(View v) {
        finish();
    }


    /**
     * Type 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // The default 0 means an intent without the extra shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the page functions called in onPageFinished to run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The client is installed before either loader runs, so onPageFinished fires for the first
        // page loaded.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fill the company and app names into the loaded page
                webView.evaluateJavascript("setCompany('" + getString(R.string.company_name) + "')", value -> {
                });
                // The names are placed inside single quotes in the script, and the callbacks
                // ignore the returned values.
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", value -> {
                });
            }

        });
        // Title and loader are chosen together, so the heading always matches the document
        // requested.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The back button only finishes the activity. No request is cancelled here beyond what
        // RxLife ties to the lifecycle.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

}
