/*
 * Exposes eight positional operations over the four repeating children of one GenericTimeStamp
 * element through a single raw Function, with the operation fixed by opIndex at construction.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.GenericTimeStampTypeImpl;

public final class GenericTimeStampFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                        opIndex;
    public final GenericTimeStampTypeImpl target;

    public GenericTimeStampFunction(GenericTimeStampTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * Operations come in get/insert pairs: 0 and 1 are encapsulated time stamps, 2 and 3 reference
     * infos, and 4 and 5 XML time stamps. 6 reads an include, and any other value, negatives
     * included, inserts an include.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getEncapsulatedTimeStampArray((int)idx);
            case 1: return target.insertNewEncapsulatedTimeStamp((int)idx);
            case 2: return target.getReferenceInfoArray((int)idx);
            case 3: return target.insertNewReferenceInfo((int)idx);
            case 4: return target.getXMLTimeStampArray((int)idx);
            case 5: return target.insertNewXMLTimeStamp((int)idx);
            case 6: return target.getIncludeArray((int)idx);
            default: return target.insertNewInclude((int)idx);
		}
    }
}
