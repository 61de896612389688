/*
 * Keeps the bill summary's plan name, due date and amount due as observable strings for a bound
 * layout to display. Pay-bill and log-out clicks go to the host screen through the nested Activity
 * callback.
 */
package com.drarivo.hncom.billpay.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

public class SummaryViewModel {
    public ObservableField<String> planName = new ObservableField<>();
    public ObservableField<String> dueDate = new ObservableField<>();
    public ObservableField<String> amountDue = new ObservableField<>();
    private final Activity activity;

    public SummaryViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each setter updates an observable field, so a layout bound to this model redraws only the
     * text view that shows that field.
     */
    public void setPlanName(String planName) {
        this.planName.set(planName);
    }

    public void setDueDate(String dueDate) {
        this.dueDate.set(dueDate);
    }

    public void setAmountDue(String amountDue) {
        this.amountDue.set(amountDue);
    }

    public void onPayBillClick(View view) {
        activity.navigateToBillMatrix();
    }

    public void onLogOutClick(View view) {
        activity.logOff();
    }

    public interface Activity {
        void navigateToBillMatrix();
        void logOff();
    }
}
