/*
 * Presents an EmfPolyPolygon record as a no-argument Supplier. Variant 0 passes it to the class's
 * static helper b, and any other variant returns its bounds.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfPolyPolygonSupplier implements Supplier {
  public final int variant;
  public final HemfDraw.EmfPolyPolygon record;

  public EmfPolyPolygonSupplier(HemfDraw.EmfPolyPolygon record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfDraw.EmfPolyPolygon o = record;
    switch (variant) {
    case 0: return HemfDraw.EmfPolyPolygon.b(o);
    default: return o.getBounds();
    }
  }
}
