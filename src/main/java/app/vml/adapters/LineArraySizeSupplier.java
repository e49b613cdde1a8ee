/*
 * Adapts a VML line element to a supplier that reports how many children one of twenty-three child
 * lists currently holds. The list is chosen by a selector fixed at construction, and the int count
 * is boxed to Integer on return. The numbering is identical to LineRemoveConsumer's, so a size
 * read and a removal with the same selector address the same list.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

public final class LineArraySizeSupplier implements Supplier {
    /**
     * Runs from 0 for handles through 21 for extrusion; any other value, negative or 22 and above,
     * counts skew.
     */
    public final int index;
    public final CTLineImpl target;

    public LineArraySizeSupplier(CTLineImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        int index = this.index;
        CTLineImpl target = this.target;
        // The size is asked of the target on every call and kept nowhere, so it reflects inserts
        // or removals made since construction, and an empty list gives 0.
        switch (index) {
            case 0:
                return target.sizeOfHandlesArray();
            case 1:
                return target.sizeOfFillArray();
            case 2:
                return target.sizeOfCalloutArray();
            case 3:
                return target.sizeOfBorderbottomArray();
            case 4:
                return target.sizeOfStrokeArray();
            case 5:
                return target.sizeOfPathArray();
            case 6:
                return target.sizeOfImagedataArray();
            case 7:
                return target.sizeOfFormulasArray();
            case 8:
                return target.sizeOfTextpathArray();
            case 9:
                return target.sizeOfClippathArray();
            case 10:
                return target.sizeOfTextdataArray();
            case 11:
                return target.sizeOfBorderrightArray();
            case 12:
                return target.sizeOfBordertopArray();
            case 13:
                return target.sizeOfLockArray();
            case 14:
                return target.sizeOfBorderleftArray();
            case 15:
                return target.sizeOfClientDataArray();
            case 16:
                return target.sizeOfTextboxArray();
            case 17:
                return target.sizeOfSignaturelineArray();
            case 18:
                return target.sizeOfWrapArray();
            case 19:
                return target.sizeOfShadowArray();
            case 20:
                return target.sizeOfAnchorlockArray();
            case 21:
                return target.sizeOfExtrusionArray();
            default:
                return target.sizeOfSkewArray();
        }
    }
}
