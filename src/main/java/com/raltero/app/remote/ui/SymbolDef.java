/*
 * Immutable value that pairs a label with an integer code and a shift flag; equality, hashing and
 * the string form are all derived from those three fields.
 */
package com.raltero.app.remote.ui;

import com.raltero.app.util.HashSteps;
import org.jetbrains.annotations.NotNull;

public final class SymbolDef {

    @NotNull
    public final String label;
    public final int code;
    public final boolean shift;

    public SymbolDef(@NotNull String label, int code, boolean shift) {
        this.label = label;
        this.code = code;
        this.shift = shift;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SymbolDef)) {
            return false;
        }
        SymbolDef symbolDef = (SymbolDef) obj;
        // Two instances are equal only when label, code and shift all match, and these are the
        // same three fields hashCode uses, so equal objects hash alike.
        return textcomparison.NullChecks.areEqual(this.label, symbolDef.label) && this.code == symbolDef.code && this.shift == symbolDef.shift;
    }

    @Override
    public final int hashCode() {
        // Starts from the label's hash times 31, folds in code through HashSteps.intField, then
        // adds the shift flag's Boolean hash.
        return Boolean.hashCode(this.shift) + HashSteps.intField(this.code, this.label.hashCode() * 31, 31);
    }

    @NotNull
    @Override
    public final String toString() {
        // Appends label and code to a "SymbolDef(label=" prefix, then hands the builder, shift and
        // the closing parenthesis to ToStringEnds.endWithBoolean.
        return com.raltero.app.util.ToStringEnds.endWithBoolean(new StringBuilder("SymbolDef(label=").append(this.label).append(", code=").append(this.code)
                .append(", shift="), this.shift, ")");
    }
}
