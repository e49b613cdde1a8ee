/*
 * Immutable summary of one knowledge point: its order, title, definition and difficulty. Title and
 * definition must be non-null, and equality and hashing cover all four fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/** 单个知识点的信息。 */
public final class KpInfo {

    public final int order;
    public final String title;
    public final String definition;
    public final int difficulty;

    public KpInfo(int order,
    String title,
    String definition,
    int difficulty) {
Intrinsics.checkNotNullParameter(title, "title");
Intrinsics.checkNotNullParameter(definition, "definition");
// order and difficulty are stored as given; nothing here checks their range or that order is
// unique.
this.order = order;
this.title = title;
this.definition = definition;
this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof KpInfo)) return false;
        KpInfo o=(KpInfo)other;
        if(order!=o.order) return false;
        if(!Intrinsics.areEqual(title,o.title)) return false;
        if(!Intrinsics.areEqual(definition,o.definition)) return false;
        if(difficulty!=o.difficulty) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // Worked: order 1, an empty title and definition, and difficulty 2 give 1, then 31, then
        // 961, then 29793.
        int result = Integer.hashCode(order);
        result = 31 * result + title.hashCode();
        result = 31 * result + definition.hashCode();
        result = 31 * result + Integer.hashCode(difficulty);
        return result;
    }

    @Override
    public String toString(){
        return "KpInfo(order=" + order + ", title=" + title + ", definition=" + definition
        + ", difficulty=" + difficulty + ")";
    }
}
