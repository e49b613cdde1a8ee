/*
 * Overwrites an entry at a given position in a GenericTimeStamp element, taking the position and
 * the replacement as a raw BiConsumer pair.
 */
package xades.adapters;

import java.util.function.BiConsumer;

import org.etsi.uri.x01903.v13.impl.GenericTimeStampTypeImpl;

public final class GenericTimeStampSetter implements BiConsumer {
    // Selects which array setter of the target this instance forwards to
    public final int                        opIndex;
    public final GenericTimeStampTypeImpl target;

    public GenericTimeStampSetter(GenericTimeStampTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * opIndex 0 casts the value to EncapsulatedPKIDataType and writes it into the encapsulated
     * time stamps. Any other value casts it to AnyType and writes it into the XML time stamps, so
     * here 1 selects XML time stamps.
     */
    @Override public final void accept(Object idx, Object val) {
        switch (opIndex) {
            case 0: target.setEncapsulatedTimeStampArray((int)idx, (org.etsi.uri.x01903.v13.EncapsulatedPKIDataType)val); return;
            default: target.setXMLTimeStampArray((int)idx, (org.etsi.uri.x01903.v13.AnyType)val); return;
		}
    }
}
