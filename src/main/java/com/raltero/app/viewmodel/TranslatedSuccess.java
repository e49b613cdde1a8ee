/*
 * TranslateState holding translated text, with equality, hash and printed form all based on that
 * one string.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import kotlin.jvm.internal.Intrinsics;

public final class TranslatedSuccess implements TranslateState {
    public final String translatedText;

    public TranslatedSuccess(String translatedText) {
        this.translatedText = translatedText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TranslatedSuccess) && Intrinsics.areEqual(this.translatedText, ((TranslatedSuccess) obj).translatedText);
    }

    public final int hashCode() {
        return this.translatedText.hashCode();
    }

    public final String toString() {
        // Printed as Success, the same prefix BillSuccess and SuccessVariants use, so only the
        // field name inside tells them apart.
        return ToStringEnds.endWith(new StringBuilder("Success(translatedText="), this.translatedText, ")");
    }
}
