/*
 * Finished translation state that pairs recognised source text with its translation. Both fields
 * take part in equals, hashCode and toString.
 */
package com.raltero.app.engine.innovation;

import kotlin.jvm.internal.Intrinsics;

/**
 * 翻译结果
 *
 * @param sourceText 识别的原文
 * @param translatedText 翻译译文
 */
public final class TranslationResult implements TranslationState {
    public final String sourceText;
    public final String translatedText;

    public TranslationResult(String sourceText, String translatedText) {
        // Only sourceText is null-checked; translatedText is stored as given.
        Intrinsics.checkNotNullParameter(sourceText, "sourceText");
        this.sourceText = sourceText;
        this.translatedText = translatedText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslationResult)) {
            return false;
        }
        TranslationResult that = (TranslationResult) other;
        if (!Intrinsics.areEqual(this.sourceText, that.sourceText) || !Intrinsics.areEqual(this.translatedText, that.translatedText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Source hash times 31 plus translated hash: source "a" (97) and translation "b" (98) give
        // 97 * 31 + 98 = 3105.
        return this.translatedText.hashCode() + (this.sourceText.hashCode() * 31);
    }

    @Override
    public String toString() {
        // The printed label is Result, not the class name.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("Result(sourceText=").append(this.sourceText).append(", translatedText="), this.translatedText, ")");
    }
}
