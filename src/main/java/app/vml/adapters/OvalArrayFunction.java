/*
 * Adapts a VML oval element to a one-argument function over fifteen child kinds, each with two
 * selectors. An even selector reads the child at the given position, and the next odd one inserts
 * a new child there and returns it. The selector is fixed at construction, so one instance always
 * performs the same read or insert on the same list. Reads leave the oval unchanged; inserts add
 * an element and move any children at or after that position one place later.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

public final class OvalArrayFunction implements Function {
    /**
     * Pairs run extrusion 0/1, callout 2/3, and so on to textpath. Selector 28 reads a textpath,
     * and any other value, negative or 29 and above, inserts one.
     */
    public final int index;
    public final CTOvalImpl target;

    public OvalArrayFunction(CTOvalImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object position) {
        int index = this.index;
        CTOvalImpl target = this.target;
        int i = (Integer) position;
        switch (index) {
            // Example: selector 10 reads the shadow child at the given position, and selector 11
            // inserts a new shadow there.
            case 0:
                return target.getExtrusionArray(i);
            case 1:
                return target.insertNewExtrusion(i);
            case 2:
                return target.getCalloutArray(i);
            case 3:
                return target.insertNewCallout(i);
            case 4:
                return target.getSkewArray(i);
            case 5:
                return target.insertNewSkew(i);
            case 6:
                return target.getSignaturelineArray(i);
            case 7:
                return target.insertNewSignatureline(i);
            case 8:
                return target.getBorderleftArray(i);
            case 9:
                return target.insertNewBorderleft(i);
            case 10:
                return target.getShadowArray(i);
            case 11:
                return target.insertNewShadow(i);
            case 12:
                return target.getClientDataArray(i);
            case 13:
                return target.insertNewClientData(i);
            case 14:
                return target.getStrokeArray(i);
            case 15:
                return target.insertNewStroke(i);
            case 16:
                return target.getBordertopArray(i);
            case 17:
                return target.insertNewBordertop(i);
            case 18:
                return target.getLockArray(i);
            case 19:
                return target.insertNewLock(i);
            case 20:
                return target.getFillArray(i);
            case 21:
                return target.insertNewFill(i);
            case 22:
                return target.getBorderbottomArray(i);
            case 23:
                return target.insertNewBorderbottom(i);
            case 24:
                return target.getFormulasArray(i);
            case 25:
                return target.insertNewFormulas(i);
            case 26:
                return target.getHandlesArray(i);
            case 27:
                return target.insertNewHandles(i);
            case 28:
                return target.getTextpathArray(i);
            default:
                return target.insertNewTextpath(i);
        }
    }
}
