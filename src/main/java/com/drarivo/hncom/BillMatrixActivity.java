package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

/**
 * Bill payment page of the payment vendor, reached through the member portal in a web view. The
 * web view shares the login cookie with the native requests, so the portal sees the same session.
 * Views and clicks are bound by BillMatrixActivity_ViewBinding.
 */
public class BillMatrixActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature throws once content is set, so it must come before setContentView;
        // building the DockView does not touch the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 6 marks Bill Pay as the current section, so its dock item is selected and tapping it
        // does nothing.
        DockView dockContainer = new DockView(this, 6);
        View.inflate(this, R.layout.bill_matrix, dockContainer.getScrollContainer());
        setContentView(dockContainer);
        // Binding has to follow setContentView, since the web view is looked up in the content
        // just set.
        ButterKnife.bind(this);

        // The payment page may run scripts; the client keeps its links in this view instead of
        // handing them to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(LinkBuilder.CURRENT.buildFiservLink());
    }

    /**
     * Logs out like BillPayActivity.logOff: login opens with Bill Pay as the screen to return to.
     */
    void logOff() {
        Session.SESSION.logout();
        Intent i = new Intent(this, LoginActivity.class);
        // The key is "TargetClass", so login knows which screen to open after a successful login.
        i.putExtra("TargetClass", BillPayActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Bill Pay started this screen and stays open below it, so closing returns there.
     */
    void backToBillPay() {
        finish();
    }

    @Override
    protected String getTrackState() {
        return "mobile|billpay|billmatrix";
    }
}
