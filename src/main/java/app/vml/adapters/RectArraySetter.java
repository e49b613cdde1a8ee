/*
 * Adapts a VML rect element to a two-argument consumer that replaces the child at a given position
 * in one of fourteen child lists, chosen by a selector fixed at construction. The value is cast to
 * the chosen list's element type before the setter runs, so a value of the wrong type raises
 * ClassCastException and the rect stays as it was.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.BiConsumer;

public final class RectArraySetter implements BiConsumer {
    /**
     * Runs from 0 for handles through 12 for imagedata; every other value sets formulas. This
     * numbering differs from RectArraySizeSupplier and RectRemoveConsumer, where handles is 4
     * rather than 0, so selectors cannot be shared between them.
     */
    public final int index;
    public final CTRectImpl target;

    public RectArraySetter(CTRectImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object position, Object value) {
        int index = this.index;
        CTRectImpl target = this.target;
        // A null position throws NullPointerException when unboxed, and a non-Integer one throws
        // ClassCastException.
        int i = (Integer) position;
        switch (index) {
            case 0:
                target.setHandlesArray(i, (CTHandles) value);
                return;
            case 1:
                // Types not imported at the top are cast by their full package name.
                target.setShadowArray(i, (com.microsoft.schemas.vml.CTShadow) value);
                return;
            case 2:
                target.setTextpathArray(i, (com.microsoft.schemas.vml.CTTextPath) value);
                return;
            case 3:
                target.setFillArray(i, (com.microsoft.schemas.vml.CTFill) value);
                return;
            case 4:
                target.setAnchorlockArray(i, (com.microsoft.schemas.office.word.CTAnchorLock) value);
                return;
            case 5:
                target.setStrokeArray(i, (com.microsoft.schemas.vml.CTStroke) value);
                return;
            case 6:
                target.setLockArray(i, (com.microsoft.schemas.office.office.CTLock) value);
                return;
            case 7:
                target.setTextboxArray(i, (CTTextbox) value);
                return;
            case 8:
                target.setSignaturelineArray(i, (CTSignatureLine) value);
                return;
            case 9:
                target.setClientDataArray(i, (com.microsoft.schemas.office.excel.CTClientData) value);
                return;
            case 10:
                target.setWrapArray(i, (com.microsoft.schemas.office.word.CTWrap) value);
                return;
            case 11:
                target.setPathArray(i, (CTPath) value);
                return;
            case 12:
                target.setImagedataArray(i, (CTImageData) value);
                return;
            // Catches 13 and every value outside 0 to 12.
            default:
                target.setFormulasArray(i, (com.microsoft.schemas.vml.CTFormulas) value);
                return;
        }
    }
}
