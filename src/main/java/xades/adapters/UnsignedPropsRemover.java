/*
 * Removes the entry at an Integer position from one of the thirteen repeating children of an
 * UnsignedSignatureProperties element, exposed as a raw Consumer.
 */
package xades.adapters;

import java.util.function.Consumer;

import org.etsi.uri.x01903.v13.impl.UnsignedSignaturePropertiesTypeImpl;

public final class UnsignedPropsRemover implements Consumer {
    // Selects which remove method of the target this instance forwards to
    public final int                                 opIndex;
    public final UnsignedSignaturePropertiesTypeImpl target;
    
    public UnsignedPropsRemover(UnsignedSignaturePropertiesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * This numbering is shared with the size supplier and, for 0 to 11, with the setter. It runs
     * from 0 for complete revocation refs to 11 for signature time stamps, and any other value
     * removes a counter signature. After a removal, later entries shift down, so indexes read
     * before the call may point elsewhere.
     */
    @Override public final void accept(Object idx) {
        switch (opIndex) {
            case  0: target.removeCompleteRevocationRefs((int)idx); return;
            case  1: target.removeSigAndRefsTimeStamp((int)idx); return;
            case  2: target.removeAttributeRevocationValues((int)idx); return;
            case  3: target.removeAttributeRevocationRefs((int)idx); return;
            case  4: target.removeCompleteCertificateRefs((int)idx); return;
            case  5: target.removeAttributeCertificateRefs((int)idx); return;
            case  6: target.removeAttrAuthoritiesCertValues((int)idx); return;
            case  7: target.removeRefsOnlyTimeStamp((int)idx); return;
            case  8: target.removeRevocationValues((int)idx); return;
            case  9: target.removeArchiveTimeStamp((int)idx); return;
            case 10: target.removeCertificateValues((int)idx); return;
            case 11: target.removeSignatureTimeStamp((int)idx); return;
            default: target.removeCounterSignature((int)idx); return;
        }
    }
}
