/*
 * Adapts a VML group element to a two-argument consumer that replaces the child at a given
 * position in one of twenty-one child lists, chosen by a selector fixed at construction. The
 * position is unboxed from Integer. The value is cast to the element type of the chosen list
 * before the target's setter runs, so a value of the wrong type fails with ClassCastException and
 * the group is left as it was.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTLine;
import com.microsoft.schemas.vml.CTOval;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTShapetype;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

public final class GroupArraySetter implements BiConsumer {
    /**
     * Selects the child list, from 0 for wrap through 19 for rect; every value not listed,
     * including negatives and 20 or more, sets lock. This numbering differs from
     * GroupArrayFunction and GroupRemoveConsumer, where rect is 4/5 and 2, so a selector from one
     * class does not carry over to another.
     */
    public final int index;
    public final CTGroupImpl target;

    public GroupArraySetter(CTGroupImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object position, Object value) {
        int index = this.index;
        CTGroupImpl target = this.target;
        // A null or non-Integer position throws here, before any setter is called.
        int i = (Integer) position;
        switch (index) {
            case 0:
                // Types not imported at the top are cast by their full package name, which shows
                // whether each one comes from the office word, office excel, office or vml
                // namespace.
                target.setWrapArray(i, (com.microsoft.schemas.office.word.CTWrap) value);
                return;
            case 1:
                target.setHandlesArray(i, (CTHandles) value);
                return;
            case 2:
                target.setShapeArray(i, (com.microsoft.schemas.vml.CTShape) value);
                return;
            case 3:
                target.setImagedataArray(i, (CTImageData) value);
                return;
            case 4:
                target.setPathArray(i, (CTPath) value);
                return;
            case 5:
                target.setTextpathArray(i, (com.microsoft.schemas.vml.CTTextPath) value);
                return;
            case 6:
                target.setShadowArray(i, (com.microsoft.schemas.vml.CTShadow) value);
                return;
            case 7:
                target.setTextboxArray(i, (CTTextbox) value);
                return;
            case 8:
                target.setFillArray(i, (com.microsoft.schemas.vml.CTFill) value);
                return;
            case 9:
                target.setOvalArray(i, (CTOval) value);
                return;
            case 10:
                target.setClientDataArray(i, (com.microsoft.schemas.office.excel.CTClientData) value);
                return;
            case 11:
                target.setShapetypeArray(i, (CTShapetype) value);
                return;
            case 12:
                target.setSignaturelineArray(i, (CTSignatureLine) value);
                return;
            case 13:
                target.setAnchorlockArray(i, (com.microsoft.schemas.office.word.CTAnchorLock) value);
                return;
            case 14:
                target.setGroupArray(i, (CTGroup) value);
                return;
            case 15:
                target.setLineArray(i, (CTLine) value);
                return;
            case 16:
                target.setStrokeArray(i, (com.microsoft.schemas.vml.CTStroke) value);
                return;
            case 17:
                target.setRoundrectArray(i, (com.microsoft.schemas.vml.CTRoundRect) value);
                return;
            case 18:
                target.setFormulasArray(i, (com.microsoft.schemas.vml.CTFormulas) value);
                return;
            case 19:
                target.setRectArray(i, (com.microsoft.schemas.vml.CTRect) value);
                return;
            // Reached by any selector outside 0 to 19.
            default:
                target.setLockArray(i, (com.microsoft.schemas.office.office.CTLock) value);
        }

    }
}
