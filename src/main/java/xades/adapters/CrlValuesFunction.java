/*
 * Reads or inserts encapsulated CRL values of one CRLValues element by position through a raw
 * Function.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;

public final class CrlValuesFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                  opIndex;
    public final CRLValuesTypeImpl target;

    public CrlValuesFunction(CRLValuesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * opIndex 0 returns the value at idx and any other value creates one at idx. idx must be a
     * non-null Integer, since the cast unboxes it.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getEncapsulatedCRLValueArray((int)idx);
            default: return target.insertNewEncapsulatedCRLValue((int)idx);
        }
    }
}
