package com.raltero.app.engine;

public final class KnowledgeCard {

    public final String title;
    public final String definition;
    public final String keyFormula;
    public final String example;
    public final String pitfall;
    public final int difficulty;

    /**
     * difficulty comes first in the parameter list but last in the fields, equals, hashCode and
     * toString. Callers must pass it first, followed by the five strings in field order.
     */
    public KnowledgeCard(int difficulty,
    String title,
    String definition,
    String keyFormula,
    String example,
    String pitfall) {
b7.a.o(title, "title");
b7.a.o(definition, "definition");
b7.a.o(keyFormula, "keyFormula");
b7.a.o(example, "example");
b7.a.o(pitfall, "pitfall");
this.title = title;
this.definition = definition;
this.keyFormula = keyFormula;
this.example = example;
this.pitfall = pitfall;
this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof KnowledgeCard)) return false;
        KnowledgeCard o=(KnowledgeCard)other;
        if(!b7.a.g(title,o.title)) return false;
        if(!b7.a.g(definition,o.definition)) return false;
        if(!b7.a.g(keyFormula,o.keyFormula)) return false;
        if(!b7.a.g(example,o.example)) return false;
        if(!b7.a.g(pitfall,o.pitfall)) return false;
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
        // Integer.hashCode returns the int itself, so difficulty adds its raw value at the last
        // step.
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
