/*
 * ViewModelMarker state naming the current loading stage; its equality, hashing and string form
 * are all based on stage.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class LoadingState2 implements ViewModelMarker {
    public final String stage;

    public LoadingState2(String stage) {
        // Rejecting null here lets hashCode call stage.hashCode without a null branch.
        NullChecks.checkNotNullParameter((Object)stage, "stage");
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState2)) {
            return false;
        }
        LoadingState2 other = (LoadingState2) o;
        // Stages are compared by value, so two instances with the same text are equal.
        if (!NullChecks.areEqual(this.stage, other.stage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stage.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(stage=" + this.stage + ')';
    }
}
