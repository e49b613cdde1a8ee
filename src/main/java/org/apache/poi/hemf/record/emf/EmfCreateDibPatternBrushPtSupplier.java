/*
 * Presents an EmfCreateDibPatternBrushPt record as a no-argument Supplier. Variant 0 passes the
 * record to the class's static helper b, and any other variant returns the record's brush index,
 * read on each get().
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfCreateDibPatternBrushPtSupplier implements Supplier {
  public final int variant;
  public final HemfMisc.EmfCreateDibPatternBrushPt record;

  public EmfCreateDibPatternBrushPtSupplier(HemfMisc.EmfCreateDibPatternBrushPt record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfMisc.EmfCreateDibPatternBrushPt o = record;
    switch (variant) {
    case 0: return HemfMisc.EmfCreateDibPatternBrushPt.b(o);
    default: return o.getBrushIdx();
    }
  }
}
