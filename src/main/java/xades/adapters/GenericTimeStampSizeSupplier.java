/*
 * Reports, as a boxed Integer, how many entries one repeating child of a GenericTimeStamp element
 * holds.
 */
package xades.adapters;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.GenericTimeStampTypeImpl;

public final class GenericTimeStampSizeSupplier implements Supplier {
    // Selects which array size of the target is reported
    public final int                        opIndex;
    public final GenericTimeStampTypeImpl target;

    public GenericTimeStampSizeSupplier(GenericTimeStampTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }
			
    /**
     * The numbering matches the remover: 0 is encapsulated time stamps, 1 reference infos, 2 XML
     * time stamps, and anything else includes. A count of 3 means read and remove positions 0 to
     * 2.
     */
    @Override public final Object get() {
        switch (opIndex) {
            case 0: return target.sizeOfEncapsulatedTimeStampArray();
            case 1: return target.sizeOfReferenceInfoArray();
            case 2: return target.sizeOfXMLTimeStampArray();
            default: return target.sizeOfIncludeArray();
		}
    }
}
