/*
 * Immutable card for one knowledge point: a title, definition, key formula, worked example,
 * pitfall note and an integer difficulty. The constructor rejects null for any of the five
 * strings, and equals, hashCode and toString use all six fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeCard {

    public final String title;
    public final String definition;
    public final String keyFormula;
    public final String example;
    public final String pitfall;
    public final int difficulty;

    /**
     * difficulty comes first among the arguments but last in the fields, equals, hashCode and
     * toString. The five String parameters after it share one type, so a swapped pair compiles and
     * stores text in the wrong field.
     */
    public KnowledgeCard(int difficulty,
    String title,
    String definition,
    String keyFormula,
    String example,
    String pitfall) {
Intrinsics.checkNotNullParameter(title, "title");
Intrinsics.checkNotNullParameter(definition, "definition");
Intrinsics.checkNotNullParameter(keyFormula, "keyFormula");
Intrinsics.checkNotNullParameter(example, "example");
Intrinsics.checkNotNullParameter(pitfall, "pitfall");
this.title = title;
this.definition = definition;
this.keyFormula = keyFormula;
this.example = example;
this.pitfall = pitfall;
// difficulty has no range check and is stored as passed.
this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof KnowledgeCard)) return false;
        KnowledgeCard o=(KnowledgeCard)other;
        if(!Intrinsics.areEqual(title,o.title)) return false;
        if(!Intrinsics.areEqual(definition,o.definition)) return false;
        if(!Intrinsics.areEqual(keyFormula,o.keyFormula)) return false;
        if(!Intrinsics.areEqual(example,o.example)) return false;
        if(!Intrinsics.areEqual(pitfall,o.pitfall)) return false;
        if(difficulty!=o.difficulty) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = title.hashCode();
        result = 31 * result + definition.hashCode();
        result = 31 * result + keyFormula.hashCode();
        result = 31 * result + example.hashCode();
        result = 31 * result + pitfall.hashCode();
        // Folded in last, following field order rather than constructor order.
        result = 31 * result + Integer.hashCode(difficulty);
        return result;
    }

    @Override
    public String toString(){
        return "KnowledgeCard(title=" + title + ", definition=" + definition
        + ", keyFormula=" + keyFormula + ", example=" + example
        + ", pitfall=" + pitfall + ", difficulty=" + difficulty + ")";
    }
}
