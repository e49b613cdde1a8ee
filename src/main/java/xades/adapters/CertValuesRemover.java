/*
 * Removes the entry at an Integer position from one of the two certificate lists of a
 * CertificateValues element. opIndex 0 picks the encapsulated X.509 list and any other value the
 * other-certificate list.
 */
package xades.adapters;

import java.util.function.Consumer;

import org.etsi.uri.x01903.v13.impl.CertificateValuesTypeImpl;

public final class CertValuesRemover implements Consumer {
    // Selects which remove method of the target this instance forwards to
    public final int                        opIndex;
    public final CertificateValuesTypeImpl target;

    public CertValuesRemover(CertificateValuesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
	}

    /**
     * The cast unboxes idx, so a null throws NullPointerException and a non-Integer throws
     * ClassCastException before the target is touched.
     */
    @Override public final void accept(Object idx) {
        switch (opIndex) {
            case 0: target.removeEncapsulatedX509Certificate((int)idx); return;
            default: target.removeOtherCertificate((int)idx); return;
        }
    }
}
