/*
 * Adapts a VML shapetype element to a one-argument function over eight child kinds. An even
 * selector reads the child at the given position, and the following odd one inserts a new child of
 * the same kind there and returns it. The selector is fixed at construction.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

public final class ShapetypeArrayFunction implements Function {
    /**
     * Pairs: callout 0/1, handles 2/3, borderbottom 4/5, textbox 6/7, skew 8/9, borderleft 10/11
     * and wrap 12/13. Selector 14 reads imagedata, and any other value inserts one.
     */
    public final int index;
    public final CTShapetypeImpl target;

    public ShapetypeArrayFunction(CTShapetypeImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object position) {
        int index = this.index;
        CTShapetypeImpl target = this.target;
        // A null or non-Integer position throws here, before the shapetype is read or changed.
        int i = (Integer) position;
        switch (index) {
            case 0:
                return target.getCalloutArray(i);
            case 1:
                return target.insertNewCallout(i);
            case 2:
                return target.getHandlesArray(i);
            case 3:
                return target.insertNewHandles(i);
            case 4:
                return target.getBorderbottomArray(i);
            case 5:
                return target.insertNewBorderbottom(i);
            case 6:
                return target.getTextboxArray(i);
            case 7:
                return target.insertNewTextbox(i);
            case 8:
                return target.getSkewArray(i);
            case 9:
                return target.insertNewSkew(i);
            case 10:
                return target.getBorderleftArray(i);
            case 11:
                return target.insertNewBorderleft(i);
            case 12:
                return target.getWrapArray(i);
            case 13:
                return target.insertNewWrap(i);
            case 14:
                return target.getImagedataArray(i);
            default:
                return target.insertNewImagedata(i);
        }
    }
}
