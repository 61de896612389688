package com.drarivo.hncom.model;

/**
 * The bill-pay summary shown on the bill-pay screen; all values are display text (amountDue
 * "$0.00" marks nothing due).
 */
public class BillPaySummary {

    /**
     * All fields are plain text with no checks, so each one is null until its setter runs.
     */
    private String planName;
    private String amountDue;
    private String dueDate;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(String amountDue) {
        this.amountDue = amountDue;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
