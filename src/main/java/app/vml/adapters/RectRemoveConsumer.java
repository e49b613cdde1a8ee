/*
 * Adapts a VML rect element to a consumer that deletes the child at a given position from one of
 * twenty-three lists, chosen by a selector fixed at construction. Selectors match
 * RectArraySizeSupplier's, so a size read with the same selector gives the valid positions, 0 up
 * to size minus one. After each removal, the later children of that list move down one place.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Consumer;

public final class RectRemoveConsumer implements Consumer {
    /**
     * Runs from 0 for clippath through 21 for imagedata; every other value removes formulas.
     */
    public final int index;
    public final CTRectImpl target;

    public RectRemoveConsumer(CTRectImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Example with selector 7 and three fill children: removing position 0 three times empties the
     * list. Removing 0, 1 and 2 in turn reaches position 2 when only one child is left.
     */
    @Override
    public final void accept(Object position) {
        int index = this.index;
        CTRectImpl target = this.target;
        // A null or non-Integer position throws here, before the rect is changed.
        int i = (Integer) position;
        switch (index) {
            case 0:
                target.removeClippath(i);
                return;
            case 1:
                target.removeCallout(i);
                return;
            case 2:
                target.removeBordertop(i);
                return;
            case 3:
                target.removeBorderright(i);
                return;
            case 4:
                target.removeHandles(i);
                return;
            case 5:
                target.removeShadow(i);
                return;
            case 6:
                target.removeTextpath(i);
                return;
            case 7:
                target.removeFill(i);
                return;
            case 8:
                target.removeAnchorlock(i);
                return;
            case 9:
                target.removeSkew(i);
                return;
            case 10:
                target.removeExtrusion(i);
                return;
            case 11:
                target.removeStroke(i);
                return;
            case 12:
                target.removeBorderbottom(i);
                return;
            case 13:
                target.removeLock(i);
                return;
            case 14:
                target.removeTextdata(i);
                return;
            case 15:
                target.removeTextbox(i);
                return;
            case 16:
                target.removeBorderleft(i);
                return;
            case 17:
                target.removeSignatureline(i);
                return;
            case 18:
                target.removeClientData(i);
                return;
            case 19:
                target.removeWrap(i);
                return;
            case 20:
                target.removePath(i);
                return;
            case 21:
                target.removeImagedata(i);
                return;
            default:
                target.removeFormulas(i);
                return;
        }
    }
}
