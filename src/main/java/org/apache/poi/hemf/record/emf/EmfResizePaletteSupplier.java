/*
 * Presents an EmfResizePalette record as a no-argument Supplier. Variant 0 passes it to the
 * class's static helper a, and any other variant returns its palette index.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfResizePaletteSupplier implements Supplier {
  public final int variant;
  public final HemfPalette.EmfResizePalette record;

  public EmfResizePaletteSupplier(HemfPalette.EmfResizePalette record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfPalette.EmfResizePalette o = record;
    switch (variant) {
    case 0: return HemfPalette.EmfResizePalette.a(o);
    default: return o.getPaletteIndex();
    }
  }
}
