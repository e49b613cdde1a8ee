/*
 * Immutable value pairing an AdviceBlockType with its text; equality, hashing and the printed form
 * all come from these two fields, so blocks with equal type and text are interchangeable in sets
 * or as map keys.
 */
package com.raltero.app.audiotuner;

import checks.NullChecks;

public final class AdviceBlock {
    public final AdviceBlockType type;
    public final String text;

    public AdviceBlock(AdviceBlockType type, String text) {
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(text, "text");
        this.type = type;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdviceBlock)) {
            return false;
        }
        AdviceBlock adviceBlock = (AdviceBlock) other;
        if (this.type != adviceBlock.type) {
            return false;
        }
        if (!NullChecks.areEqual(this.text, adviceBlock.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Weights the type hash by 31 and adds the text hash; both fields are dereferenced,
        // relying on the constructor's checks to keep them non-null.
        return this.text.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AdviceBlock(type=" + this.type + ", text=" + this.text + ")";
    }
}
