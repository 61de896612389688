/*
 * Butter Knife binding for BillMatrixActivity. The constructor sets target.webView and wires two
 * buttons to logOff and backToBillPay, keeping the button views so that unbind can detach their
 * listeners. unbind clears every reference and the target, so a second call throws.
 */
package com.drarivo.hncom;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BillMatrixActivity_ViewBinding<T extends BillMatrixActivity> implements Unbinder {
  protected T target;

  private View activityButtonView;
  private View billPayButtonView;

  public BillMatrixActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the given description when its view id is absent from the
    // source.
    target.webView = finder.findRequiredViewAsType(source, R.id.billmatrix_webview, "field 'webView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.activity_button, "method 'logOff'");
    activityButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOff();
      }
    });
    view = finder.findRequiredView(source, R.id.bill_pay_button, "method 'backToBillPay'");
    billPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToBillPay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    activityButtonView.setOnClickListener(null);
    activityButtonView = null;
    billPayButtonView.setOnClickListener(null);
    billPayButtonView = null;

    this.target = null;
  }
}
