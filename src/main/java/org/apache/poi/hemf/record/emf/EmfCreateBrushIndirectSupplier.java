/*
 * Presents an EmfCreateBrushIndirect record as a no-argument Supplier. Variant 0 passes the record
 * to a static helper on its class, and any other variant returns the record's brush index, read on
 * each get().
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfCreateBrushIndirectSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfCreateBrushIndirect record;

  public EmfCreateBrushIndirectSupplier(HemfMisc.EmfCreateBrushIndirect record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfCreateBrushIndirect o = record;
    switch (variant) {
    case 0: return HemfMisc.EmfCreateBrushIndirect.a(o);
    default: return o.getBrushIdx();
    }
  }
}
