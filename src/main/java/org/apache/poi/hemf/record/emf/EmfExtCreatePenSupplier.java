/*
 * Turns an EmfExtCreatePen record into a no-argument Supplier chosen by variant: 0 runs the
 * class's static helper b on it, 1 returns the brush style, 2 the hatch style, and any other value
 * the bitmap.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfExtCreatePenSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfExtCreatePen record;

  public EmfExtCreatePenSupplier(HemfMisc.EmfExtCreatePen record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfExtCreatePen o = record;
    switch (variant) {
    case 0: return HemfMisc.EmfExtCreatePen.b(o);
    case 1: return o.getBrushStyle();
    case 2: return o.getHatchStyle();
    default: return o.getBitmap();
    }
  }
}
