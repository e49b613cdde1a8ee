/*
 * Replaces the entry at a given position in a CertificateValues element, taking the position and
 * the new value as a raw BiConsumer pair.
 */
package xades.adapters;

import java.util.function.BiConsumer;

import org.etsi.uri.x01903.v13.impl.CertificateValuesTypeImpl;

public final class CertValuesSetter implements BiConsumer {
    // Selects which array setter of the target this instance forwards to
    public final int                        opIndex;
    public final CertificateValuesTypeImpl target;

    public CertValuesSetter(CertificateValuesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * The value is cast to the list's element type: EncapsulatedPKIDataType for opIndex 0 and
     * AnyType for every other index. A value of the wrong type throws ClassCastException.
     */
    @Override public final void accept(Object idx, Object val) {
        switch (opIndex) {
            case 0: target.setEncapsulatedX509CertificateArray((int)idx, (org.etsi.uri.x01903.v13.EncapsulatedPKIDataType)val); return;
            default: target.setOtherCertificateArray((int)idx, (org.etsi.uri.x01903.v13.AnyType)val); return;
        }
    }
}
