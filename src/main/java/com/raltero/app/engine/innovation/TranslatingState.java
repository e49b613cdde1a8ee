/*
 * Translation state recording the source text being translated; equality, hashing and printing
 * depend only on that text.
 */
package com.raltero.app.engine.innovation;

import kotlin.jvm.internal.Intrinsics;

/**
 * 正在翻译
 */
public final class TranslatingState implements TranslationState {
    public final String sourceText;

    public TranslatingState(String sourceText) {
        // The text is required to be non-null, and the hashCode call on it relies on that.
        Intrinsics.checkNotNullParameter(sourceText, "sourceText");
        this.sourceText = sourceText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslatingState)) {
            return false;
        }
        TranslatingState that = (TranslatingState) other;
        if (!Intrinsics.areEqual(this.sourceText, that.sourceText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.sourceText.hashCode();
    }

    @Override
    public String toString() {
        // Printed as Translating(sourceText=...) rather than with the class name.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("Translating(sourceText="), this.sourceText, ")");
    }
}
