/*
 * Immutable value pairing a TuningAdvisor severity with a title and a detail text, with equality,
 * hashing and a toString covering all three.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

import java.util.Objects;

/** 诊断条目。 */
public final class DiagnosisItem {

    public final TuningAdvisor.Severity severity;

    public final String title;

    public final String detail;

    public DiagnosisItem(TuningAdvisor.Severity severity, String title, String detail) {
        super();
        this.severity = severity;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DiagnosisItem)) {
            return false;
        }
        DiagnosisItem other = (DiagnosisItem) o;
        // Severity is compared by reference, so only the same constant matches.
        if (this.severity != other.severity) {
            return false;
        } else if (!Objects.equals(this.title, other.title)) {
            return false;
        } else {
            return Objects.equals(this.detail, other.detail);
        }
    }

    @Override
    public final int hashCode() {
        // equals accepts a null title or detail through Objects.equals, but this dereferences
        // detail and severity, so both must be non-null before an item is hashed or used as a map
        // key.
        return this.detail.hashCode() + HashSteps.objectField(this.title, this.severity.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("DiagnosisItem(severity=").append(this.severity).append(", title=")
                .append(this.title).append(", detail="), this.detail, ")");
    }
}
