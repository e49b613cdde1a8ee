/*
 * Adapts a VML rect element to a supplier that reports the current number of children in one of
 * twenty-three lists, boxed as Integer. The list is chosen by a selector fixed at construction.
 * Its numbering is the same as RectRemoveConsumer's, so one selector names the same list in both.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

public final class RectArraySizeSupplier implements Supplier {
    /**
     * Runs from 0 for clippath through 21 for imagedata; any other value, negatives included,
     * counts formulas.
     */
    public final int index;
    public final CTRectImpl target;

    public RectArraySizeSupplier(CTRectImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Example: with three fill children, selector 7 returns 3; after RectRemoveConsumer with
     * selector 7 removes one, it returns 2.
     */
    @Override
    public final Object get() {

        int index = this.index;
        CTRectImpl target = this.target;
        // Each call asks the target again, so the count follows any inserts or removals made
        // since, and an empty list gives 0.
        switch (index) {
            case 0:
                return target.sizeOfClippathArray();
            case 1:
                return target.sizeOfCalloutArray();
            case 2:
                return target.sizeOfBordertopArray();
            case 3:
                return target.sizeOfBorderrightArray();
            case 4:
                return target.sizeOfHandlesArray();
            case 5:
                return target.sizeOfShadowArray();
            case 6:
                return target.sizeOfTextpathArray();
            case 7:
                return target.sizeOfFillArray();
            case 8:
                return target.sizeOfAnchorlockArray();
            case 9:
                return target.sizeOfSkewArray();
            case 10:
                return target.sizeOfExtrusionArray();
            case 11:
                return target.sizeOfStrokeArray();
            case 12:
                return target.sizeOfBorderbottomArray();
            case 13:
                return target.sizeOfLockArray();
            case 14:
                return target.sizeOfTextdataArray();
            case 15:
                return target.sizeOfTextboxArray();
            case 16:
                return target.sizeOfBorderleftArray();
            case 17:
                return target.sizeOfSignaturelineArray();
            case 18:
                return target.sizeOfClientDataArray();
            case 19:
                return target.sizeOfWrapArray();
            case 20:
                return target.sizeOfPathArray();
            case 21:
                return target.sizeOfImagedataArray();
            default:
                return target.sizeOfFormulasArray();
        }
    }
}
