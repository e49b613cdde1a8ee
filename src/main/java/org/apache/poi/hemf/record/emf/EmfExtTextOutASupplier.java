/*
 * Turns an EmfExtTextOutA record into a no-argument Supplier chosen by variant: 0 and 1 run the
 * class's static helpers d and e on it, 2 returns the graphics mode, and any other value the
 * scale.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfExtTextOutASupplier implements Supplier {
  public final int variant;
  public final HemfText.EmfExtTextOutA record;

  public EmfExtTextOutASupplier(HemfText.EmfExtTextOutA record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfText.EmfExtTextOutA o = record;
    switch (variant) {
    case 0: return HemfText.EmfExtTextOutA.d(o);
    case 1: return HemfText.EmfExtTextOutA.e(o);
    case 2: return o.getGraphicsMode();
    default: return o.getScale();
    }
  }
}
