/*
 * Presents an EmfCreatePalette record as a no-argument Supplier. Variant 0 passes the record to a
 * static helper on its class, and any other variant returns its palette index.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfCreatePaletteSupplier implements Supplier {
  public final int variant;
  public final HemfPalette.EmfCreatePalette record;

  public EmfCreatePaletteSupplier(HemfPalette.EmfCreatePalette record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfPalette.EmfCreatePalette o = record;
    switch (variant) {
    case 0: return HemfPalette.EmfCreatePalette.a(o);
    default: return o.getPaletteIndex();
    }
  }
}
