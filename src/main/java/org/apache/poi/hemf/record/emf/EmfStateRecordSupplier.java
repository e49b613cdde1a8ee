/*
 * Builds a new, empty record object for a fixed index from 0 to 28, plus a default. The records
 * cover viewport and window scaling, saving and restoring the device context, world transforms,
 * creating, selecting and deleting objects, basic shapes, palettes, flood fill and line drawing.
 * Each get() creates a fresh instance typed as Object for the caller to cast.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfStateRecordSupplier implements Supplier {
  /**
   * Selects which record class get() creates; it is fixed once set.
   */
  public final int index;

  public EmfStateRecordSupplier(int index) {
    this.index = index;
  }

  @Override
  public Object get() {
    switch (index) {
    case 0: return new HemfWindowing.EmfScaleViewportExtEx();
    case 1: return new HemfWindowing.EmfScaleWindowExtEx();
    case 2: return new HemfMisc.EmfSaveDc();
    case 3: return new HemfMisc.EmfRestoreDc();
    case 4: return new HemfMisc.EmfSetWorldTransform();
    case 5: return new HemfMisc.EmfModifyWorldTransform();
    case 6: return new HemfDraw.EmfSelectObject();
    case 7: return new HemfMisc.EmfCreatePen();
    case 8: return new HemfMisc.EmfCreateBrushIndirect();
    case 9: return new HemfMisc.EmfDeleteObject();
    case 10: return new HemfDraw.EmfPolyline();
    // Indices 11 and 28 have no dedicated class and yield UnimplementedHemfRecord.
    case 11: return new UnimplementedHemfRecord();
    case 12: return new HemfDraw.EmfEllipse();
    case 13: return new HemfDraw.EmfRectangle();
    case 14: return new HemfDraw.EmfRoundRect();
    case 15: return new HemfDraw.EmfArc();
    case 16: return new HemfDraw.EmfChord();
    case 17: return new HemfDraw.EmfPie();
    case 18: return new HemfPalette.EmfSelectPalette();
    case 19: return new HemfPalette.EmfCreatePalette();
    case 20: return new HemfPalette.EmfSetPaletteEntries();
    case 21: return new HemfDraw.EmfPolyBezierTo();
    case 22: return new HemfPalette.EmfResizePalette();
    case 23: return new HemfPalette.EmfRealizePalette();
    case 24: return new HemfFill.EmfExtFloodFill();
    case 25: return new HemfDraw.EmfLineTo();
    case 26: return new HemfDraw.EmfArcTo();
    case 27: return new HemfDraw.EmfPolyDraw();
    case 28: return new UnimplementedHemfRecord();
    // Index 29 and any negative or larger index all produce an EmfSetMiterLimit.
    default: return new HemfMisc.EmfSetMiterLimit();
    }
  }
}
