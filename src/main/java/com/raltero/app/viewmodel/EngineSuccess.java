/*
 * Wraps an engine explanation as a success result under UiResult2, equal to another instance only
 * when the wrapped results are equal.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.engine.OlympiadExplanation;

import util.Checks;

public final class EngineSuccess extends UiResult2 {
    public final OlympiadExplanation result;

    public EngineSuccess(OlympiadExplanation result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EngineSuccess) && Checks.areEqual(this.result, ((EngineSuccess) other).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads Success rather than the class name.
        return "Success(result=" + this.result + ")";
    }
}
