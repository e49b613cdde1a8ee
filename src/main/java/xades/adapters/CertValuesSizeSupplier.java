/*
 * Reports the current length of one certificate list of a CertificateValues element through a raw
 * Supplier.
 */
package xades.adapters;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.CertificateValuesTypeImpl;

public final class CertValuesSizeSupplier implements Supplier {
    // Selects which array size of the target is reported
    public final int                        opIndex;
    public final CertificateValuesTypeImpl target;
	
    public CertValuesSizeSupplier(CertificateValuesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * The int count is autoboxed to Integer. opIndex 0 gives the encapsulated X.509 count and any
     * other value gives the other-certificate count, so 5 behaves as 1.
     */
    @Override public final Object get() {
        switch (opIndex) {
            case 0: return target.sizeOfEncapsulatedX509CertificateArray();
            default: return target.sizeOfOtherCertificateArray();
        }
    }
}
