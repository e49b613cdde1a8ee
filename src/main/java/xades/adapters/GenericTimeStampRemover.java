/*
 * Removes one entry by Integer position from a repeating child of a GenericTimeStamp element, as a
 * raw Consumer.
 */
package xades.adapters;

import java.util.function.Consumer;

import org.etsi.uri.x01903.v13.impl.GenericTimeStampTypeImpl;

public final class GenericTimeStampRemover implements Consumer {
    // Selects which remove method of the target this instance forwards to
    public final int                        opIndex;
    public final GenericTimeStampTypeImpl target;

    public GenericTimeStampRemover(GenericTimeStampTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * This numbering differs from the function's and matches the size supplier's: 0 is
     * encapsulated time stamps, 1 reference infos, 2 XML time stamps, and any other value
     * includes.
     */
    @Override public final void accept(Object idx) {
        switch (opIndex) {
            case 0: target.removeEncapsulatedTimeStamp((int)idx); return;
            case 1: target.removeReferenceInfo((int)idx); return;
            case 2: target.removeXMLTimeStamp((int)idx); return;
            default: target.removeInclude((int)idx); return;
		}
    }
}
