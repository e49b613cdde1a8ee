/*
 * Builds a new, empty record object whose class is chosen by a fixed index from 0 to 28, drawing
 * on the fill, text, windowing, draw and misc record groups. Each get() call creates a fresh
 * instance, so the records it returns never share state. The result is typed Object and the caller
 * must cast it.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfLowRecordSupplier implements Supplier {
  /**
   * Selects the record class that get() creates; it is set once and never changed.
   */
  public final int index;

  public EmfLowRecordSupplier(int index) {
    this.index = index;
  }

  @Override
  public Object get() {
    // Indices 0, 2 to 5, 7, 8, 21 and 26 have no dedicated class and yield
    // UnimplementedHemfRecord. For example, index 9 yields a new
    // HemfWindowing.EmfSetViewportOrgEx.
    switch (index) {
    case 0: return new UnimplementedHemfRecord();
    case 1: return new HemfFill.EmfAlphaBlend();
    case 2: return new UnimplementedHemfRecord();
    case 3: return new UnimplementedHemfRecord();
    case 4: return new UnimplementedHemfRecord();
    case 5: return new UnimplementedHemfRecord();
    case 6: return new HemfText.SetTextJustification();
    case 7: return new UnimplementedHemfRecord();
    case 8: return new UnimplementedHemfRecord();
    case 9: return new HemfWindowing.EmfSetViewportOrgEx();
    case 10: return new HemfMisc.EmfSetBrushOrgEx();
    case 11: return new HemfMisc.EmfEof();
    case 12: return new HemfDraw.EmfSetPixelV();
    case 13: return new HemfMisc.EmfSetMapperFlags();
    case 14: return new HemfMisc.EmfSetMapMode();
    case 15: return new HemfMisc.EmfSetBkMode();
    case 16: return new HemfFill.EmfSetPolyfillMode();
    case 17: return new HemfMisc.EmfSetRop2();
    case 18: return new HemfDraw.EmfPolyBezier();
    case 19: return new HemfMisc.EmfSetStretchBltMode();
    case 20: return new HemfText.EmfSetTextAlign();
    case 21: return new UnimplementedHemfRecord();
    case 22: return new HemfText.EmfSetTextColor();
    case 23: return new HemfMisc.EmfSetBkColor();
    case 24: return new HemfWindowing.EmfSetOffsetClipRgn();
    case 25: return new HemfDraw.EmfSetMoveToEx();
    case 26: return new UnimplementedHemfRecord();
    case 27: return new HemfWindowing.EmfSetExcludeClipRect();
    case 28: return new HemfWindowing.EmfSetIntersectClipRect();
    // Any index outside 0 to 28, such as 29 or -1, lands here and yields an EmfPolygon rather than
    // an exception.
    default: return new HemfDraw.EmfPolygon();
    }
  }
}
