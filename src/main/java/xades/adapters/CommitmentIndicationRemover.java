/*
 * Deletes the object reference at an Integer position from one CommitmentTypeIndication element,
 * exposed as a raw Consumer.
 */
package xades.adapters;

import java.util.function.Consumer;

import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;

public final class CommitmentIndicationRemover implements Consumer {
    // Every index removes an object reference
    public final int                              opIndex;
    public final CommitmentTypeIndicationTypeImpl target;
	
    public CommitmentIndicationRemover(CommitmentTypeIndicationTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * Both branches call removeObjectReference, so any opIndex gives the same result. After a
     * removal, later references move down one position, so indexes read before the call may point
     * at different entries.
     */
    @Override public final void accept(Object idx) {
        switch (opIndex) {
            case 0: target.removeObjectReference((int)idx); return;
            default: target.removeObjectReference((int)idx); return;
		}
    }
}
