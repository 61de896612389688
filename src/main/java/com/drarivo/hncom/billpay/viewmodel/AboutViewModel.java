/*
 * Holds the about screen's login state as an observable flag for a bound layout, and hands its
 * proceed and log-out clicks to the host screen through the nested Activity callback.
 */
package com.drarivo.hncom.billpay.viewmodel;

import android.databinding.ObservableBoolean;
import android.view.View;

public class AboutViewModel {
    public ObservableBoolean isLoggedIn = new ObservableBoolean();
    private final Activity activity;

    public AboutViewModel(Activity activity, boolean isLoggedIn) {
        this.activity = activity;

        this.isLoggedIn.set(isLoggedIn);
    }

    public void onProceedClick(View view) {
        activity.navigateToLogin();
    }

    public void onLogOutClick(View view) {
        activity.logOff();
    }

    public interface Activity {
        void navigateToLogin();
        void logOff();
    }
}
