/*
 * Builds a new, empty record object for a fixed index, covering two groups. Indices 0 to 16 give
 * classic EMF records: 16-bit poly shapes, brushes, pens, text output, ICM mode and window
 * settings. Indices 17 to 28 give EMF+ object data types from the emfplus package. Each get() call
 * creates a fresh instance typed as Object, which the caller must cast to the record class it
 * expects.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

import org.apache.poi.hemf.record.emfplus.HemfPlusBrush;
import org.apache.poi.hemf.record.emfplus.HemfPlusFont;
import org.apache.poi.hemf.record.emfplus.HemfPlusImage;
import org.apache.poi.hemf.record.emfplus.HemfPlusObject;
import org.apache.poi.hemf.record.emfplus.HemfPlusPath;
import org.apache.poi.hemf.record.emfplus.HemfPlusPen;
import org.apache.poi.hemf.record.emfplus.HemfPlusRegion;

public final class EmfMixedRecordSupplier implements Supplier {
  /**
   * Chooses the record class for every get() call; it is fixed at construction.
   */
  public final int index;

  public EmfMixedRecordSupplier(int index) {
    this.index = index;
  }

  @Override
  public Object get() {
    switch (index) {
    case 0: return new HemfDraw.EmfPolyline16();
    case 1: return new HemfDraw.EmfPolyBezierTo16();
    case 2: return new HemfDraw.EmfPolylineTo16();
    case 3: return new HemfDraw.EmfPolyPolyline16();
    case 4: return new HemfDraw.EmfPolyPolygon16();
    case 5: return new HemfWindowing.EmfSetWindowExtEx();
    case 6: return new HemfDraw.EmfPolyDraw16();
    case 7: return new HemfMisc.EmfCreateMonoBrush();
    case 8: return new HemfMisc.EmfCreateDibPatternBrushPt();
    case 9: return new HemfMisc.EmfExtCreatePen();
    case 10: return new HemfText.PolyTextOutA();
    case 11: return new HemfText.PolyTextOutW();
    case 12: return new HemfPalette.EmfSetIcmMode();
    // Indices 13 to 15 have no dedicated class and yield UnimplementedHemfRecord.
    case 13: return new UnimplementedHemfRecord();
    case 14: return new UnimplementedHemfRecord();
    case 15: return new UnimplementedHemfRecord();
    case 16: return new HemfWindowing.EmfSetWindowOrgEx();
    case 17: return new HemfPlusBrush.EmfPlusSolidBrushData();
    case 18: return new HemfPlusBrush.EmfPlusHatchBrushData();
    case 19: return new HemfPlusBrush.EmfPlusTextureBrushData();
    case 20: return new HemfPlusBrush.EmfPlusPathGradientBrushData();
    case 21: return new HemfPlusBrush.EmfPlusLinearGradientBrushData();
    // Index 22 and the default branch both produce EmfPlusUnknownData, so 22, 29 and any negative
    // index all give the same type.
    case 22: return new HemfPlusObject.EmfPlusUnknownData();
    case 23: return new HemfPlusBrush.EmfPlusBrush();
    case 24: return new HemfPlusPen.EmfPlusPen();
    case 25: return new HemfPlusPath.EmfPlusPath();
    case 26: return new HemfPlusRegion.EmfPlusRegion();
    case 27: return new HemfPlusImage.EmfPlusImage();
    case 28: return new HemfPlusFont.EmfPlusFont();
    default: return new HemfPlusObject.EmfPlusUnknownData();
    }
  }
}
