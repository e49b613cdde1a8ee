/*
 * Reports, as a boxed Integer, the length of one repeating child of a SignedDataObjectProperties
 * element through a raw Supplier.
 */
package xades.adapters;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.SignedDataObjectPropertiesTypeImpl;

public final class SignedPropsSizeSupplier implements Supplier {
    // Selects which array size of the target is reported
    public final int                               opIndex;
    public final SignedDataObjectPropertiesTypeImpl target;

    public SignedPropsSizeSupplier(SignedDataObjectPropertiesTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * 0 counts individual data object time stamps, 1 all-data-objects time stamps, and 2
     * commitment type indications. Any other value, negatives included, counts data object
     * formats, so opIndex 7 gives the data object format count.
     */
    @Override public final Object get() {
        switch (opIndex) {
            case 0: return target.sizeOfIndividualDataObjectsTimeStampArray();
            case 1: return target.sizeOfAllDataObjectsTimeStampArray();
            case 2: return target.sizeOfCommitmentTypeIndicationArray();
            default: return target.sizeOfDataObjectFormatArray();
        }
    }
}
