/*
 * Reads or inserts OCSP references of one OCSPRefs element by Integer position through a raw
 * Function. opIndex 0 returns the existing reference, and any other value inserts a new one and
 * returns it.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.OCSPRefsTypeImpl;

public final class OcspRefsFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                   opIndex;
    public final OCSPRefsTypeImpl target;

    public OcspRefsFunction(OCSPRefsTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getOCSPRefArray((int)idx);
            default: return target.insertNewOCSPRef((int)idx);
		}
    }
}
