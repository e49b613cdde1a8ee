/*
 * Adapts a VML shape element to a supplier that reports how many children one of twenty-six lists
 * currently holds, boxed as Integer on return. The list is chosen by a selector fixed at
 * construction. Its numbering matches ShapeRemoveConsumer exactly, so a size and a removal with
 * the same selector refer to the same list.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

public final class ShapeArraySizeSupplier implements Supplier {
    /**
     * Runs from 0 for wrap through 24 for ink; every other value, negative or 25 and above, counts
     * path.
     */
    public final int index;
    public final CTShapeImpl target;

    public ShapeArraySizeSupplier(CTShapeImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        int index = this.index;
        CTShapeImpl target = this.target;
        // The count is read fresh from the target on each call and kept nowhere, so an empty list
        // reports 0 and the number follows later changes.
        switch (index) {
            case 0:
                return target.sizeOfWrapArray();
            case 1:
                return target.sizeOfSkewArray();
            case 2:
                return target.sizeOfShadowArray();
            case 3:
                return target.sizeOfExtrusionArray();
            case 4:
                return target.sizeOfBorderbottomArray();
            case 5:
                return target.sizeOfClientDataArray();
            case 6:
                return target.sizeOfFormulasArray();
            case 7:
                // Selector 7 counts equationxml and 18 counts iscomment, two lists that
                // ShapeArraySetter has no selector for.
                return target.sizeOfEquationxmlArray();
            case 8:
                return target.sizeOfBordertopArray();
            case 9:
                return target.sizeOfTextdataArray();
            case 10:
                return target.sizeOfSignaturelineArray();
            case 11:
                return target.sizeOfFillArray();
            case 12:
                return target.sizeOfImagedataArray();
            case 13:
                return target.sizeOfTextpathArray();
            case 14:
                return target.sizeOfLockArray();
            case 15:
                return target.sizeOfTextboxArray();
            case 16:
                return target.sizeOfCalloutArray();
            case 17:
                return target.sizeOfBorderleftArray();
            case 18:
                return target.sizeOfIscommentArray();
            case 19:
                return target.sizeOfAnchorlockArray();
            case 20:
                return target.sizeOfStrokeArray();
            case 21:
                return target.sizeOfHandlesArray();
            case 22:
                return target.sizeOfBorderrightArray();
            case 23:
                return target.sizeOfClippathArray();
            case 24:
                return target.sizeOfInkArray();
            default:
                return target.sizeOfPathArray();
        }
    }
}
