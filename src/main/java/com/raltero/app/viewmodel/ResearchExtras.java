/*
 * Immutable holder for a completeness score and five string lists, compared and hashed by value
 * across all six fields; every list must be non-null at construction.
 */
package com.raltero.app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResearchExtras {
    public final int completeness;
    public final List<String> missingInfo;
    public final List<String> clarifying;
    public final List<String> sources;
    public final List<String> compliance;
    public final List<String> competitive;

    public ResearchExtras(int completeness, List<String> missingInfo, List<String> clarifying, List<String> sources, List<String> compliance, List<String> competitive) {
        // Parameters follow field order; only the five lists are null-checked, while completeness
        // takes any int.
        Intrinsics.checkNotNullParameter(missingInfo, "missingInfo");
        Intrinsics.checkNotNullParameter(clarifying, "clarifying");
        Intrinsics.checkNotNullParameter(sources, "sources");
        Intrinsics.checkNotNullParameter(compliance, "compliance");
        Intrinsics.checkNotNullParameter(competitive, "competitive");
        this.completeness = completeness;
        this.missingInfo = missingInfo;
        this.clarifying = clarifying;
        this.sources = sources;
        this.compliance = compliance;
        this.competitive = competitive;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ResearchExtras)) return false;
        ResearchExtras o = (ResearchExtras) other;
        // completeness is compared first as a plain int; each list then compares element by
        // element in order under the List equals contract, so two empty lists match.
        if (completeness != o.completeness) return false;
        if (!java.util.Objects.equals(missingInfo, o.missingInfo)) return false;
        if (!java.util.Objects.equals(clarifying, o.clarifying)) return false;
        if (!java.util.Objects.equals(sources, o.sources)) return false;
        if (!java.util.Objects.equals(compliance, o.compliance)) return false;
        if (!java.util.Objects.equals(competitive, o.competitive)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself; with completeness 80 and an empty missingInfo
        // (List hash 1), h becomes 31*80+1 = 2481 before the other four lists fold in the same
        // way.
        int h = Integer.hashCode(completeness);
        h = 31 * h + missingInfo.hashCode();
        h = 31 * h + clarifying.hashCode();
        h = 31 * h + sources.hashCode();
        h = 31 * h + compliance.hashCode();
        h = 31 * h + competitive.hashCode();
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "ResearchExtras" + "(completeness=" + completeness + ", missingInfo=" + missingInfo + ", clarifying=" + clarifying + ", sources=" + sources + ", compliance=" + compliance + ", competitive=" + competitive + ")";
    }
}
