/*
 * Presents an EmfCreatePen record as a no-argument Supplier that yields the result of a static
 * helper for variant 0, or the pen index for any other variant.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfCreatePenSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfCreatePen record;

  public EmfCreatePenSupplier(HemfMisc.EmfCreatePen record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfCreatePen o = record;
    switch (variant) {
    case 0: return HemfMisc.EmfCreatePen.a(o);
    default: return o.getPenIndex();
    }
  }
}
