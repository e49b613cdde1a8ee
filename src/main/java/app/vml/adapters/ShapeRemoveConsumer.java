/*
 * Adapts a VML shape element to a consumer that deletes the child at a given position from one of
 * twenty-six lists, chosen by a selector fixed at construction. The numbering is the same as
 * ShapeArraySizeSupplier's, so the size read with a selector bounds the positions this consumer
 * can take for it, 0 up to size minus one. Each removal moves the children after it one place
 * earlier.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

public final class ShapeRemoveConsumer implements Consumer {
    /**
     * Runs from 0 for wrap through 24 for ink; any other value, including negatives, removes path.
     */
    public final int index;
    public final CTShapeImpl target;

    public ShapeRemoveConsumer(CTShapeImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Example: with two ink children, selector 24 and position 0 removes the first; the second
     * then sits at position 0 and the size drops to 1.
     */
    @Override
    public final void accept(Object position) {
        int index = this.index;
        CTShapeImpl target = this.target;
        // A null position fails unboxing and a non-Integer one fails the cast, both before the
        // shape is modified.
        int i = (Integer) position;
        switch (index) {
            case 0:
                target.removeWrap(i);
                return;
            case 1:
                target.removeSkew(i);
                return;
            case 2:
                target.removeShadow(i);
                return;
            case 3:
                target.removeExtrusion(i);
                return;
            case 4:
                target.removeBorderbottom(i);
                return;
            case 5:
                target.removeClientData(i);
                return;
            case 6:
                target.removeFormulas(i);
                return;
            case 7:
                target.removeEquationxml(i);
                return;
            case 8:
                target.removeBordertop(i);
                return;
            case 9:
                target.removeTextdata(i);
                return;
            case 10:
                target.removeSignatureline(i);
                return;
            case 11:
                target.removeFill(i);
                return;
            case 12:
                target.removeImagedata(i);
                return;
            case 13:
                target.removeTextpath(i);
                return;
            case 14:
                target.removeLock(i);
                return;
            case 15:
                target.removeTextbox(i);
                return;
            case 16:
                target.removeCallout(i);
                return;
            case 17:
                target.removeBorderleft(i);
                return;
            case 18:
                target.removeIscomment(i);
                return;
            case 19:
                target.removeAnchorlock(i);
                return;
            case 20:
                target.removeStroke(i);
                return;
            case 21:
                target.removeHandles(i);
                return;
            case 22:
                target.removeBorderright(i);
                return;
            case 23:
                target.removeClippath(i);
                return;
            case 24:
                target.removeInk(i);
                return;
            default:
                target.removePath(i);
                return;
        }
    }
}
