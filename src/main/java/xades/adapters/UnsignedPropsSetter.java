/*
 * Overwrites the entry at a given position in one repeating child of an
 * UnsignedSignatureProperties element, taking the position and the replacement as a raw BiConsumer
 * pair. For 0 to 10 its numbering follows the remover and the size supplier. The four time-stamp
 * children take an XAdESTimeStampType, and the others take their own generated type.
 */
package xades.adapters;

import java.util.function.BiConsumer;

import org.etsi.uri.x01903.v13.impl.UnsignedSignaturePropertiesTypeImpl;
import org.etsi.uri.x01903.v13.XAdESTimeStampType;

public final class UnsignedPropsSetter implements BiConsumer {
    // Selects which array setter of the target this instance forwards to
    public final int                                 opIndex;
    public final UnsignedSignaturePropertiesTypeImpl target;

    public UnsignedPropsSetter(UnsignedSignaturePropertiesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * Any opIndex outside 0 to 10, such as 11 or -1, writes a signature time stamp. Complete and
     * attribute revocation refs share CompleteRevocationRefsType, so a value that passes the cast
     * for 0 also passes it for 3; the same holds for certificate refs at 4 and 5. A mismatched
     * value throws ClassCastException before anything is written.
     */
    @Override public final void accept(Object idx, Object val) {
        switch (opIndex) {
            case  0: target.setCompleteRevocationRefsArray((int)idx,      (org.etsi.uri.x01903.v13.CompleteRevocationRefsType)val); return;
            case  1: target.setSigAndRefsTimeStampArray((int)idx,         (XAdESTimeStampType)val); return;
            case  2: target.setAttributeRevocationValuesArray((int)idx,   (org.etsi.uri.x01903.v13.RevocationValuesType)val); return;
            case  3: target.setAttributeRevocationRefsArray((int)idx,     (org.etsi.uri.x01903.v13.CompleteRevocationRefsType)val); return;
            case  4: target.setCompleteCertificateRefsArray((int)idx,     (org.etsi.uri.x01903.v13.CompleteCertificateRefsType)val); return;
            case  5: target.setAttributeCertificateRefsArray((int)idx,    (org.etsi.uri.x01903.v13.CompleteCertificateRefsType)val); return;
            case  6: target.setAttrAuthoritiesCertValuesArray((int)idx,   (org.etsi.uri.x01903.v13.CertificateValuesType)val); return;
            case  7: target.setRefsOnlyTimeStampArray((int)idx,           (XAdESTimeStampType)val); return;
            case  8: target.setRevocationValuesArray((int)idx,            (org.etsi.uri.x01903.v13.RevocationValuesType)val); return;
            case  9: target.setArchiveTimeStampArray((int)idx,            (XAdESTimeStampType)val); return;
            case 10: target.setCertificateValuesArray((int)idx,           (org.etsi.uri.x01903.v13.CertificateValuesType)val); return;
            default: target.setSignatureTimeStampArray((int)idx,          (XAdESTimeStampType)val); return;
        }
    }
}
