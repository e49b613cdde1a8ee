/*
 * Presents an EmfSetPaletteEntries record as a no-argument Supplier. Variant 0 passes it to the
 * class's static helper a, and any other variant returns the record's palette index.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfSetPaletteEntriesSupplier implements Supplier {
  public final int variant;
  public final HemfPalette.EmfSetPaletteEntries record;

  public EmfSetPaletteEntriesSupplier(HemfPalette.EmfSetPaletteEntries record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfPalette.EmfSetPaletteEntries o = record;
    switch (variant) {
    case 0: return HemfPalette.EmfSetPaletteEntries.a(o);
    default: return o.getPaletteIndex();
    }
  }
}
