/*
 * Presents an EmfExtCreateFontIndirectW record as a no-argument Supplier. Variant 0 passes the
 * record to a static helper on its class, and any other variant returns the record's font index.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfExtCreateFontIndirectWSupplier implements Supplier {
  public final int variant;
  public final HemfText.EmfExtCreateFontIndirectW record;

  public EmfExtCreateFontIndirectWSupplier(HemfText.EmfExtCreateFontIndirectW record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfText.EmfExtCreateFontIndirectW o = record;
    switch (variant) {
    case 0: return HemfText.EmfExtCreateFontIndirectW.a(o);
    default: return o.getFontIdx();
    }
  }
}
