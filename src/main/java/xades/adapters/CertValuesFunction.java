package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CertificateValuesTypeImpl;

public final class CertValuesFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                        opIndex;
    public final CertificateValuesTypeImpl target;

    public CertValuesFunction(CertificateValuesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * 0 reads and 1 inserts an encapsulated X.509 certificate at idx; 2 reads and every other
     * value, negatives included, inserts an other-certificate entry.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getEncapsulatedX509CertificateArray((int)idx);
            case 1: return target.insertNewEncapsulatedX509Certificate((int)idx);
            case 2: return target.getOtherCertificateArray((int)idx);
            default: return target.insertNewOtherCertificate((int)idx);
        }
    }
}
