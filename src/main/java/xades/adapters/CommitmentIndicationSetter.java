/*
 * Writes object references of one CommitmentTypeIndication element at a given position, taking the
 * position and the value as a raw BiConsumer pair.
 */
package xades.adapters;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlAnyURI;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;

public final class CommitmentIndicationSetter implements BiConsumer {
    // Selects which setter of the target this instance forwards to
    public final int                              opIndex;
    public final CommitmentTypeIndicationTypeImpl target;

    public CommitmentIndicationSetter(CommitmentTypeIndicationTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * 0 overwrites the reference at idx with a String, and 1 inserts a String there so the list
     * grows by one. Any other opIndex overwrites with an XmlAnyURI node, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override public final void accept(Object idx, Object val) {
        switch (opIndex) {
            case 0: target.setObjectReferenceArray((int)idx,  (String)val); return;
            case 1: target.insertObjectReference((int)idx,    (String)val); return;
            default: target.xsetObjectReferenceArray((int)idx,(XmlAnyURI)val); return;
        }
    }
}
