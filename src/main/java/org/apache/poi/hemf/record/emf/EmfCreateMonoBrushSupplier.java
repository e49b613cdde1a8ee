/*
 * Turns an EmfCreateMonoBrush record into a no-argument Supplier of one of its properties, picked
 * by variant: 0 gives the pen index, 1 the color usage, and anything else the bitmap.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfCreateMonoBrushSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfCreateMonoBrush record;

  public EmfCreateMonoBrushSupplier(HemfMisc.EmfCreateMonoBrush record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfCreateMonoBrush o = record;
    switch (variant) {
    case 0: return o.getPenIndex();
    case 1: return o.getColorUsage();
    default: return o.getBitmap();
    }
  }
}
