/*
 * Butter Knife entry point: bind creates a BillMatrixActivity_ViewBinding, which does the lookups
 * and serves as the returned Unbinder.
 */
package com.drarivo.hncom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillMatrixActivity_ViewBinder implements ViewBinder<BillMatrixActivity> {
  @Override public Unbinder bind(Finder finder, BillMatrixActivity target, Object source) {
    return new BillMatrixActivity_ViewBinding<>(target, finder, source);
  }
}
