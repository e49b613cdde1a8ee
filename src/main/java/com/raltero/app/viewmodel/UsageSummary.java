package com.raltero.app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import util.Checks;

/**
 * Usage report for a date range: start and end dates as strings, plus three stat lists whose
 * element types are not fixed here.
 */
public final class UsageSummary {
    public final String startDate;
    public final String endDate;
    public final List featureStats;
    public final List loginStats;
    public final List userFeatureStats;

    /**
     * The lists are stored as passed, not copied. Later changes to them show through equals,
     * hashCode and toString of this summary.
     */
    public UsageSummary(String startDate, String endDate, ArrayList featureStats, ArrayList loginStats, ArrayList userFeatureStats) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.featureStats = featureStats;
        this.loginStats = loginStats;
        this.userFeatureStats = userFeatureStats;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsageSummary)) {
            return false;
        }
        UsageSummary usageSummary = (UsageSummary) other;
        if (!Checks.areEqual(this.startDate, usageSummary.startDate)) {
            return false;
        }
        if (!Checks.areEqual(this.endDate, usageSummary.endDate)) {
            return false;
        }
        if (!Checks.areEqual(this.featureStats, usageSummary.featureStats)) {
            return false;
        }
        if (!Checks.areEqual(this.loginStats, usageSummary.loginStats)) {
            return false;
        }
        if (Checks.areEqual(this.userFeatureStats, usageSummary.userFeatureStats)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses all five fields in constructor order. startDate and userFeatureStats are hashed
        // directly, so both must be non-null.
        return this.userFeatureStats.hashCode() + b2_2.d(this.loginStats, b2_2.d(this.featureStats, n_2.f(this.endDate, this.startDate.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UsageSummary(startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", featureStats=");
        sb.append(this.featureStats);
        sb.append(", loginStats=");
        sb.append(this.loginStats);
        sb.append(", userFeatureStats=");
        return org.apache.poi.poifs.crypt.dsig.a.f(sb, this.userFeatureStats, ")");
    }
}
