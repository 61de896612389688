/*
 * Orders plan display groups by reporting every pair equal, so a stable sort keeps input order.
 */
package com.drarivo.hncom.providersearch.model;

import java.util.Comparator;

public class PlanDisplayGroupComparator implements Comparator<PlanDisplayGroup> {
    @Override
    public int compare(PlanDisplayGroup group1, PlanDisplayGroup group2) {
        return 0;
    }
}
