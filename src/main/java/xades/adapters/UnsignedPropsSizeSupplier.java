/*
 * Reports, as a boxed Integer, how many entries one repeating child of an
 * UnsignedSignatureProperties element holds, through a raw Supplier whose opIndex numbering
 * matches the remover.
 */
package xades.adapters;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.UnsignedSignaturePropertiesTypeImpl;

public final class UnsignedPropsSizeSupplier implements Supplier {
    // Selects which array size of the target is reported
    public final int                                 opIndex;
    public final UnsignedSignaturePropertiesTypeImpl target;

    public UnsignedPropsSizeSupplier(UnsignedSignaturePropertiesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * Values 0 to 11 run from complete revocation refs to signature time stamps, and any other
     * value counts counter signatures. A count of 3 means read, write and remove positions 0 to 2
     * in the sibling adapters. The function uses twice this opIndex to read the same child, so
     * archive time stamps are 9 here and 18 there.
     */
    @Override public final Object get() {
        switch (opIndex) {
            case  0: return target.sizeOfCompleteRevocationRefsArray();
            case  1: return target.sizeOfSigAndRefsTimeStampArray();
            case  2: return target.sizeOfAttributeRevocationValuesArray();
            case  3: return target.sizeOfAttributeRevocationRefsArray();
            case  4: return target.sizeOfCompleteCertificateRefsArray();
            case  5: return target.sizeOfAttributeCertificateRefsArray();
            case  6: return target.sizeOfAttrAuthoritiesCertValuesArray();
            case  7: return target.sizeOfRefsOnlyTimeStampArray();
            case  8: return target.sizeOfRevocationValuesArray();
            case  9: return target.sizeOfArchiveTimeStampArray();
            case 10: return target.sizeOfCertificateValuesArray();
            case 11: return target.sizeOfSignatureTimeStampArray();
            default: return target.sizeOfCounterSignatureArray();
        }
    }
}
