/*
 * Adapts a VML group element to a consumer that deletes the child at a given position from one of
 * five lists, chosen by a fixed selector. The lists follow the same order as GroupArrayFunction's
 * read/insert pairs, so remove selector k matches function selectors 2k and 2k+1; for example,
 * rect is 2 here and 4/5 there.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

public final class GroupRemoveConsumer implements Consumer {
    public final int index;
    public final CTGroupImpl target;

    public GroupRemoveConsumer(CTGroupImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object position) {
        int index = this.index;
        CTGroupImpl target = this.target;
        int i = (Integer) position;
        switch (index) {
            case 0:
                target.removeRoundrect(i);
                return;
            case 1:
                target.removeFormulas(i);
                return;
            case 2:
                target.removeRect(i);
                return;
            case 3:
                target.removeLock(i);
                return;
            default:
                target.removeCallout(i);
                return;
        }
    }
}
