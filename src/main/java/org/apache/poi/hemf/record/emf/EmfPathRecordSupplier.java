/*
 * Builds a new, empty record object for a fixed index from 0 to 29. The records cover path
 * construction and rendering, clip and region operations, bit-block transfers, font creation and
 * text output, and 16-bit poly shapes. Each get() returns a separate instance typed as Object,
 * which the caller casts, so no record is shared between calls.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfPathRecordSupplier implements Supplier {
  /**
   * Fixed selector for get(); nothing checks its range.
   */
  public final int index;

  public EmfPathRecordSupplier(int index) {
    this.index = index;
  }

  @Override
  public Object get() {
    switch (index) {
    case 0: return new HemfDraw.EmfBeginPath();
    case 1: return new HemfDraw.EmfEndPath();
    case 2: return new HemfDraw.EmfPolylineTo();
    case 3: return new HemfDraw.EmfCloseFigure();
    case 4: return new HemfDraw.EmfFillPath();
    case 5: return new HemfDraw.EmfStrokeAndFillPath();
    case 6: return new HemfDraw.EmfStrokePath();
    case 7: return new HemfDraw.EmfFlattenPath();
    case 8: return new HemfDraw.EmfWidenPath();
    case 9: return new HemfWindowing.EmfSelectClipPath();
    case 10: return new HemfDraw.EmfAbortPath();
    case 11: return new HemfComment.EmfComment();
    case 12: return new HemfFill.EmfFillRgn();
    case 13: return new HemfDraw.EmfPolyPolyline();
    case 14: return new HemfFill.EmfFrameRgn();
    case 15: return new HemfFill.EmfInvertRgn();
    case 16: return new HemfFill.EmfPaintRgn();
    case 17: return new HemfFill.EmfExtSelectClipRgn();
    case 18: return new HemfFill.EmfBitBlt();
    case 19: return new HemfFill.EmfStretchBlt();
    // Indices 20 and 21 have no dedicated class and yield UnimplementedHemfRecord.
    case 20: return new UnimplementedHemfRecord();
    case 21: return new UnimplementedHemfRecord();
    case 22: return new HemfFill.EmfSetDiBitsToDevice();
    case 23: return new HemfFill.EmfStretchDiBits();
    case 24: return new HemfDraw.EmfPolyPolygon();
    case 25: return new HemfText.EmfExtCreateFontIndirectW();
    case 26: return new HemfText.EmfExtTextOutA();
    case 27: return new HemfText.EmfExtTextOutW();
    case 28: return new HemfDraw.EmfPolyBezier16();
    // Index 29, and also any negative or larger index, ends here and returns an EmfPolygon16.
    default: return new HemfDraw.EmfPolygon16();
    }
  }
}
