package com.drarivo.hncom;

import java.io.Serializable;

/**
 * One tier of a tiered plan. Serializable because it is held by PlanInfo, which travels as the
 * "SelectedPlan" extra.
 */
public class TierInfo implements Serializable {

    /**
     * A fixed UID keeps a "SelectedPlan" extra readable by this class after compatible field
     * changes.
     */
    private static final long serialVersionUID = -2217094519362805172L;

    /**
     * An int, so a tier whose level is never set reads as 0.
     */
    private int level;
    private String code;
    private String description;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
