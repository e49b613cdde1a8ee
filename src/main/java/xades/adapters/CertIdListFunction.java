/*
 * Wraps one CertIDList element as a raw Function that takes an Integer position. opIndex 0 reads
 * the Cert entry at that position, and any other value inserts a new Cert there and returns it.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CertIDListTypeImpl;

public final class CertIdListFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int opIndex;
    public final CertIDListTypeImpl target;

    public CertIdListFunction(CertIDListTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getCertArray((int)idx);
            default: return target.insertNewCert((int)idx);
        }
    }
}
