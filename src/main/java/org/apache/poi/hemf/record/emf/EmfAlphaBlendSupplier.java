/*
 * Binds one EmfAlphaBlend record to a selector, so that one accessor can be passed around as a
 * no-argument Supplier and run later. get() passes the stored record to one of eleven static
 * helpers on HemfFill.EmfAlphaBlend, chosen by variant.
 */
package org.apache.poi.hemf.record.emf;

import java.util.function.Supplier;

public final class EmfAlphaBlendSupplier implements Supplier {
  public final int variant;
  public final HemfFill.EmfAlphaBlend record;

  public EmfAlphaBlendSupplier(HemfFill.EmfAlphaBlend record, int variant) {
    this.variant = variant;
    this.record = record;
  }

  @Override
  public Object get() {
    HemfFill.EmfAlphaBlend o = record;
    // Variants 0 to 9 each map to their own helper. Every other value, negative ones included,
    // falls through to helper b.
    switch (variant) {
    case 0: return HemfFill.EmfAlphaBlend.j(o);
    case 1: return HemfFill.EmfAlphaBlend.a(o);
    case 2: return HemfFill.EmfAlphaBlend.g(o);
    case 3: return HemfFill.EmfAlphaBlend.f(o);
    case 4: return HemfFill.EmfAlphaBlend.i(o);
    case 5: return HemfFill.EmfAlphaBlend.h(o);
    case 6: return HemfFill.EmfAlphaBlend.k(o);
    case 7: return HemfFill.EmfAlphaBlend.d(o);
    case 8: return HemfFill.EmfAlphaBlend.e(o);
    case 9: return HemfFill.EmfAlphaBlend.c(o);
    default: return HemfFill.EmfAlphaBlend.b(o);
    }
  }
}
