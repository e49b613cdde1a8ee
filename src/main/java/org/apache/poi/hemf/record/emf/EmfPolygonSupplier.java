/*
 * Presents an EmfPolygon record as a no-argument Supplier. Variant 0 passes it to the class's
 * static helper a, and any other variant returns its bounds.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfPolygonSupplier implements Supplier {
  public final int variant;
  public final HemfDraw.EmfPolygon record;

  public EmfPolygonSupplier(HemfDraw.EmfPolygon record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfDraw.EmfPolygon o = record;
    switch (variant) {
    case 0: return HemfDraw.EmfPolygon.a(o);
    default: return o.getBounds();
    }
  }
}
