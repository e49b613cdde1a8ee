/*
 * Exposes get and insert-new operations for the thirteen repeating children of one
 * UnsignedSignatureProperties element through a single raw Function. The operation is fixed by
 * opIndex when the instance is built. The sibling remover, setter and size supplier use a
 * different numbering, so the same child has a different opIndex here. idx is cast to int, so it
 * must be a non-null Integer.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.UnsignedSignaturePropertiesTypeImpl;

public final class UnsignedPropsFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                                 opIndex;
    public final UnsignedSignaturePropertiesTypeImpl target;

    public UnsignedPropsFunction(UnsignedSignaturePropertiesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * Even values 0 to 24 read the entry at idx and odd values 1 to 23 insert one. Child k in the
     * remover's numbering sits at 2k for reads and 2k+1 for inserts: archive time stamps are 9 in
     * the remover, so 18 reads and 19 inserts. Every value outside 0 to 24, such as 25 or -1,
     * inserts a counter signature.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case  0: return target.getCompleteRevocationRefsArray((int)idx);
            case  1: return target.insertNewCompleteRevocationRefs((int)idx);
            case  2: return target.getSigAndRefsTimeStampArray((int)idx);
            case  3: return target.insertNewSigAndRefsTimeStamp((int)idx);
            case  4: return target.getAttributeRevocationValuesArray((int)idx);
            case  5: return target.insertNewAttributeRevocationValues((int)idx);
            case  6: return target.getAttributeRevocationRefsArray((int)idx);
            case  7: return target.insertNewAttributeRevocationRefs((int)idx);
            case  8: return target.getCompleteCertificateRefsArray((int)idx);
            case  9: return target.insertNewCompleteCertificateRefs((int)idx);
            case 10: return target.getAttributeCertificateRefsArray((int)idx);
            case 11: return target.insertNewAttributeCertificateRefs((int)idx);
            case 12: return target.getAttrAuthoritiesCertValuesArray((int)idx);
            case 13: return target.insertNewAttrAuthoritiesCertValues((int)idx);
            case 14: return target.getRefsOnlyTimeStampArray((int)idx);
            case 15: return target.insertNewRefsOnlyTimeStamp((int)idx);
            case 16: return target.getRevocationValuesArray((int)idx);
            case 17: return target.insertNewRevocationValues((int)idx);
            case 18: return target.getArchiveTimeStampArray((int)idx);
            case 19: return target.insertNewArchiveTimeStamp((int)idx);
            case 20: return target.getCertificateValuesArray((int)idx);
            case 21: return target.insertNewCertificateValues((int)idx);
            case 22: return target.getSignatureTimeStampArray((int)idx);
            case 23: return target.insertNewSignatureTimeStamp((int)idx);
            case 24: return target.getCounterSignatureArray((int)idx);
            default: return target.insertNewCounterSignature((int)idx);
        }
    }
}
