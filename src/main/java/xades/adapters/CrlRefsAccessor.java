/*
 * Reads or inserts CRL references of one CRLRefs element by Integer position through a raw
 * Function. opIndex 0 reads, and every other value inserts a new reference and returns it.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;

public final class CrlRefsAccessor implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                opIndex;
    public final CRLRefsTypeImpl target;

    public CrlRefsAccessor(CRLRefsTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getCRLRefArray((int)idx);
            default: return target.insertNewCRLRef((int)idx);
        }
    }
}
