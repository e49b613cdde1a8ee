/*
 * Presents an EmfPolyDraw record as a no-argument Supplier. Variant 0 passes it to the class's
 * static helper a, and any other variant returns its bounds.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfPolyDrawSupplier implements Supplier {
  public final int variant;
  public final HemfDraw.EmfPolyDraw record;

  public EmfPolyDrawSupplier(HemfDraw.EmfPolyDraw record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfDraw.EmfPolyDraw o = record;
    switch (variant) {
    case 0: return HemfDraw.EmfPolyDraw.a(o);
    default: return o.getBounds();
    }
  }
}
