/*
 * Translation state carrying only an error message; equality and hashing both depend on that
 * message alone.
 */
package com.raltero.app.engine.innovation;

import kotlin.jvm.internal.Intrinsics;

/**
 * 错误状态
 *
 * @param message 错误信息
 */
public final class ErrorResult implements TranslationState {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult) other;
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal messages give equal hashes.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is Error rather than the class name, e.g. Error(message=timeout).
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("Error(message="), this.message, ")");
    }
}
