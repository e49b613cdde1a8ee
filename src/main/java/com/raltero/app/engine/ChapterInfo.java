/*
 * Describes one entry of a ChapterOutline: its order, title, description and knowledge point list.
 * Equality and hashing cover all four fields, so chapters built from the same values compare
 * equal.
 */
package com.raltero.app.engine;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterInfo {
    /**
     * No range check, so negative or duplicate orders are stored as given.
     */
    public final int order;

    public final String title;

    public final String description;

    /**
     * Assigned straight from the argument, so later changes to the caller's list show through
     * equals and hashCode.
     */
    public final List<KpInfo> knowledgePoints;

    public ChapterInfo(int order, String title, String description, List knowledgePoints) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(knowledgePoints, "knowledgePoints");
        this.order = order;
        this.title = title;
        this.description = description;
        this.knowledgePoints = knowledgePoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChapterInfo)) {
                return false;
            }
            ChapterInfo chapterInfo = (ChapterInfo) other;
            // The int is checked first, then the strings, and the list last. List equality
            // compares element by element in order, so the same points in another order make
            // chapters unequal.
            if (this.order != chapterInfo.order) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, chapterInfo.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, chapterInfo.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.knowledgePoints, chapterInfo.knowledgePoints)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(order) is order itself, so order 2 seeds the fold with 62 before title
        // and description are folded in and the list hash is added.
        return this.knowledgePoints.hashCode() + com.raltero.app.util.HashSteps.objectField(this.description, com.raltero.app.util.HashSteps.objectField(this.title, Integer.hashCode(this.order) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterInfo(order=");
        sb.append(this.order);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", knowledgePoints=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.knowledgePoints, ")");
    }
}
