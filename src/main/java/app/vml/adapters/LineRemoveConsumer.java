/*
 * Adapts a VML line element to a consumer that deletes the child at a given position from one of
 * twenty-three lists, chosen by a selector fixed at construction. The numbering matches
 * LineArraySizeSupplier, so a caller can read a list's size and remove from it with the same
 * selector. After a removal, the children that followed take positions one lower, so positions
 * read earlier no longer point to the same children.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

public final class LineRemoveConsumer implements Consumer {
    /**
     * Runs from 0 for handles through 21 for extrusion; anything else, including negatives,
     * removes skew.
     */
    public final int index;
    public final CTLineImpl target;

    public LineRemoveConsumer(CTLineImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Example: removing position 1 from a list of three leaves two children, and the old position
     * 2 is now at 1.
     */
    @Override
    public final void accept(Object position) {
        int index = this.index;
        CTLineImpl target = this.target;
        // Unboxing fails with NullPointerException on a null position, and the cast fails with
        // ClassCastException on a non-Integer one, both before the target is touched.
        int i = (Integer) position;
        switch (index) {
            case 0:
                target.removeHandles(i);
                return;
            case 1:
                target.removeFill(i);
                return;
            case 2:
                target.removeCallout(i);
                return;
            case 3:
                target.removeBorderbottom(i);
                return;
            case 4:
                target.removeStroke(i);
                return;
            case 5:
                target.removePath(i);
                return;
            case 6:
                target.removeImagedata(i);
                return;
            case 7:
                target.removeFormulas(i);
                return;
            case 8:
                target.removeTextpath(i);
                return;
            case 9:
                target.removeClippath(i);
                return;
            case 10:
                target.removeTextdata(i);
                return;
            case 11:
                target.removeBorderright(i);
                return;
            case 12:
                target.removeBordertop(i);
                return;
            case 13:
                target.removeLock(i);
                return;
            case 14:
                target.removeBorderleft(i);
                return;
            case 15:
                target.removeClientData(i);
                return;
            case 16:
                target.removeTextbox(i);
                return;
            case 17:
                target.removeSignatureline(i);
                return;
            case 18:
                target.removeWrap(i);
                return;
            case 19:
                target.removeShadow(i);
                return;
            case 20:
                target.removeAnchorlock(i);
                return;
            case 21:
                target.removeExtrusion(i);
                return;
            default:
                target.removeSkew(i);
                return;
        }
    }
}
