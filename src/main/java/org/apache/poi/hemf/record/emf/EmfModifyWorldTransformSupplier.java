/*
 * Presents an EmfModifyWorldTransform record as a no-argument Supplier. Variant 0 returns its
 * XForm and any other variant its modify-world-transform mode, each read from the record when
 * get() runs.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfModifyWorldTransformSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfModifyWorldTransform record;

  public EmfModifyWorldTransformSupplier(HemfMisc.EmfModifyWorldTransform record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfModifyWorldTransform o = record;
    switch (variant) {
    case 0: return o.getXForm();
    default: return o.getModifyWorldTransformMode();
    }
  }
}
