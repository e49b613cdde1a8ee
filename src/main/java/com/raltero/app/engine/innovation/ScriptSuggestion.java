/*
 * Immutable script suggestion of four strings (stage, script, purpose and tips), stored unchecked,
 * with equality, hashing and text form over all four in declaration order.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class ScriptSuggestion {
    public final String stage;

    public final String script;

    public final String purpose;

    public final String tips;
    /**
     * No NullChecks call here, unlike the VisitStrategy constructor, so every field may be null.
     */
    public ScriptSuggestion(String stage, String script, String purpose, String tips) {
        this.stage = stage;
        this.script = script;
        this.purpose = purpose;
        this.tips = tips;
    }

    /**
     * Returns false at the first of stage, script, purpose or tips that differs under
     * NullChecks.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScriptSuggestion)) {
            return false;
        }
        ScriptSuggestion scriptSuggestion = (ScriptSuggestion) other;
        if (!NullChecks.areEqual(this.stage, scriptSuggestion.stage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.script, scriptSuggestion.script)) {
            return false;
        }
        if (!NullChecks.areEqual(this.purpose, scriptSuggestion.purpose)) {
            return false;
        }
        if (!NullChecks.areEqual(this.tips, scriptSuggestion.tips)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // stage's hash times 31 seeds the fold of script then purpose through HashSteps; tips'
        // hash is added last without a further multiply.
        int mixString = HashSteps.objectField(this.purpose, HashSteps.objectField(this.script, this.stage.hashCode() * 31, 31), 31);
        return this.tips.hashCode() + mixString;
    }

    /**
     * Builds "ScriptSuggestion(stage=..., script=..., purpose=..., tips=" and ends it through
     * ToStringEnds.endWith with tips and the closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScriptSuggestion(stage=");
        sb.append(this.stage);
        sb.append(", script=");
        sb.append(this.script);
        sb.append(", purpose=");
        sb.append(this.purpose);
        sb.append(", tips=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.tips, ")");
    }
}
