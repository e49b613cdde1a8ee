/*
 * Adapts a VML shape element to a two-argument consumer that replaces the child at a given
 * position in one of fourteen child lists, chosen by a selector fixed at construction. The value
 * is cast to the chosen list's element type first, so a mismatched value throws ClassCastException
 * before the shape changes.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

public final class ShapeArraySetter implements BiConsumer {
    /**
     * Runs from 0 for wrap through 12 for handles; every other value sets path. This numbering is
     * its own: shadow is 1 here but 2 in ShapeArraySizeSupplier and ShapeRemoveConsumer, so
     * selectors are not shared across them.
     */
    public final int index;
    public final CTShapeImpl target;

    public ShapeArraySetter(CTShapeImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object position, Object value) {
        int index = this.index;
        CTShapeImpl target = this.target;
        // Unboxing a null position throws NullPointerException, and a non-Integer one fails the
        // cast.
        int i = (Integer) position;
        switch (index) {
            case 0:
                // Types not imported at the top are cast by their full package name.
                target.setWrapArray(i, (com.microsoft.schemas.office.word.CTWrap) value);
                return;
            case 1:
                target.setShadowArray(i, (com.microsoft.schemas.vml.CTShadow) value);
                return;
            case 2:
                target.setClientDataArray(i, (com.microsoft.schemas.office.excel.CTClientData) value);
                return;
            case 3:
                target.setFormulasArray(i, (com.microsoft.schemas.vml.CTFormulas) value);
                return;
            case 4:
                target.setSignaturelineArray(i, (CTSignatureLine) value);
                return;
            case 5:
                target.setFillArray(i, (com.microsoft.schemas.vml.CTFill) value);
                return;
            case 6:
                target.setImagedataArray(i, (CTImageData) value);
                return;
            case 7:
                target.setTextpathArray(i, (com.microsoft.schemas.vml.CTTextPath) value);
                return;
            case 8:
                target.setLockArray(i, (com.microsoft.schemas.office.office.CTLock) value);
                return;
            case 9:
                target.setTextboxArray(i, (CTTextbox) value);
                return;
            case 10:
                target.setAnchorlockArray(i, (com.microsoft.schemas.office.word.CTAnchorLock) value);
                return;
            case 11:
                target.setStrokeArray(i, (com.microsoft.schemas.vml.CTStroke) value);
                return;
            case 12:
                target.setHandlesArray(i, (CTHandles) value);
                return;
            // Taken by selector 13 and by any value outside 0 to 12, negatives included.
            default:
                target.setPathArray(i, (CTPath) value);
                return;
        }
    }
}
