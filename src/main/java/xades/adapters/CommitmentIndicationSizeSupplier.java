/*
 * Supplies the number of object references in one CommitmentTypeIndication element as a boxed
 * Integer, through a raw Supplier.
 */
package xades.adapters;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;

public final class CommitmentIndicationSizeSupplier implements Supplier {
    // Every index reports the object reference count
    public final int                              opIndex;
    public final CommitmentTypeIndicationTypeImpl target;

    public CommitmentIndicationSizeSupplier(CommitmentTypeIndicationTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target = target;
    }

    /**
     * Both branches call sizeOfObjectReferenceArray, so the count is the same whatever opIndex is.
     * Read and remove positions in the sibling adapters run from 0 to this count minus one.
     */
    @Override public final Object get() {
        switch (opIndex) {
            case 0: return target.sizeOfObjectReferenceArray();
            default: return target.sizeOfObjectReferenceArray();
        }
    }
}
