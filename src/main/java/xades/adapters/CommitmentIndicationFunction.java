/*
 * Reads or creates object references of one CommitmentTypeIndication element by position, behind a
 * single raw Function.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;

public final class CommitmentIndicationFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                              opIndex;
    public final CommitmentTypeIndicationTypeImpl target;

    public CommitmentIndicationFunction(CommitmentTypeIndicationTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * 0 returns the reference at idx as a plain String and 1 returns the XmlAnyURI node for the
     * same position. Any other opIndex inserts a new reference at idx and returns it.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getObjectReferenceArray((int)idx);
            case 1: return target.xgetObjectReferenceArray((int)idx);
            default: return target.insertNewObjectReference((int)idx);
        }
    }
}
