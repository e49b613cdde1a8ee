/*
 * Presents an EmfPolyBezier record as a no-argument Supplier. Variant 0 passes it to the class's
 * static helper b, and any other variant returns its bounds, read when get() runs.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfPolyBezierSupplier implements Supplier {
  public final int variant;
  public final HemfDraw.EmfPolyBezier record;

  public EmfPolyBezierSupplier(HemfDraw.EmfPolyBezier record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfDraw.EmfPolyBezier o = record;
    switch (variant) {
    case 0: return HemfDraw.EmfPolyBezier.b(o);
    default: return o.getBounds();
    }
  }
}
