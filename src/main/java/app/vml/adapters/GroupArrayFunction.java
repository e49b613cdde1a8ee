/*
 * Adapts a VML group element to a one-argument function over five child kinds. A selector fixed at
 * construction makes each call either read the child at the given Integer position or insert a new
 * child there and return it.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

public final class GroupArrayFunction implements Function {
    /**
     * Even selectors read and odd ones insert: roundrect 0/1, formulas 2/3, rect 4/5, lock 6/7,
     * and 8 reads callout. Any other value, including negatives, inserts a callout.
     */
    public final int index;
    public final CTGroupImpl target;

    public GroupArrayFunction(CTGroupImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object position) {
        int index = this.index;
        CTGroupImpl target = this.target;
        // A null position throws NullPointerException when unboxed, and a non-Integer one throws
        // ClassCastException, before the group is read or changed.
        int i = (Integer) position;
        switch (index) {
            case 0:
                return target.getRoundrectArray(i);
            case 1:
                return target.insertNewRoundrect(i);
            case 2:
                return target.getFormulasArray(i);
            case 3:
                return target.insertNewFormulas(i);
            case 4:
                return target.getRectArray(i);
            case 5:
                return target.insertNewRect(i);
            case 6:
                return target.getLockArray(i);
            case 7:
                return target.insertNewLock(i);
            case 8:
                return target.getCalloutArray(i);
            default:
                return target.insertNewCallout(i);
        }
    }
}
