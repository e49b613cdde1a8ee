/*
 * Immutable value holder for one tuning result: a text verdict, item and EQ lists, several level
 * readings, a clip flag and a per-band map keyed by SpectrumAnalyzer.Band. The constructor only
 * stores references. equals, hashCode and toString each walk the same ten fields in declaration
 * order, so a new field must be added to all three in the same position.
 */
package com.raltero.app.audiotuner;

import com.raltero.app.util.HashSteps;

import java.util.List;
import java.util.Map;

import util.NullChecks;

public final class TuningReport {
    public final String overall;
    public final List<DiagnosisItem> items;
    public final List<EqSuggestion> eq;
    public final double rmsDb;
    public final double peakDb;
    public final boolean clipped;
    public final double crestDb;
    public final double noiseFloorDb;
    public final double snrDb;
    public final Map<SpectrumAnalyzer.Band, Double> deviations;

    /**
     * Stores each argument as given, with no null checks or copies, so later changes to the passed
     * lists or map show through in equals and hashCode.
     */
    public TuningReport(String overall, List<DiagnosisItem> items, List<EqSuggestion> eq, double rmsDb, double peakDb, boolean clipped, double crestDb, double noiseFloorDb, double snrDb, Map<SpectrumAnalyzer.Band, Double> deviations) {
        this.overall = overall;
        this.items = items;
        this.eq = eq;
        this.rmsDb = rmsDb;
        this.peakDb = peakDb;
        this.clipped = clipped;
        this.crestDb = crestDb;
        this.noiseFloorDb = noiseFloorDb;
        this.snrDb = snrDb;
        this.deviations = deviations;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TuningReport)) {
            return false;
        }
        TuningReport tuningReport = (TuningReport)object;
        if (!NullChecks.areEqual(this.overall, tuningReport.overall)) {
            return false;
        }
        if (!NullChecks.areEqual(this.items, tuningReport.items)) {
            return false;
        }
        if (!NullChecks.areEqual(this.eq, tuningReport.eq)) {
            return false;
        }
        // Double.compare, unlike ==, treats two NaN readings as equal and treats 0.0 and -0.0 as
        // different, so a report holding NaN levels still matches itself field by field.
        if (Double.compare(this.rmsDb, tuningReport.rmsDb) != 0) {
            return false;
        }
        if (Double.compare(this.peakDb, tuningReport.peakDb) != 0) {
            return false;
        }
        if (this.clipped != tuningReport.clipped) {
            return false;
        }
        if (Double.compare(this.crestDb, tuningReport.crestDb) != 0) {
            return false;
        }
        if (Double.compare(this.noiseFloorDb, tuningReport.noiseFloorDb) != 0) {
            return false;
        }
        if (Double.compare(this.snrDb, tuningReport.snrDb) != 0) {
            return false;
        }
        return NullChecks.areEqual(this.deviations, tuningReport.deviations);
    }

    @Override
    public final int hashCode() {
        // overall is dereferenced here and deviations at the end, so hashCode throws
        // NullPointerException if either one is null.
        int result = this.overall.hashCode() * 31;
        result = HashSteps.listField(this.items, result, 31);
        result = HashSteps.listField(this.eq, result, 31);
        result = HashSteps.doubleField(this.rmsDb, result, 31);
        result = HashSteps.doubleField(this.peakDb, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.clipped, result, 31);
        result = HashSteps.doubleField(this.crestDb, result, 31);
        result = HashSteps.doubleField(this.noiseFloorDb, result, 31);
        result = HashSteps.doubleField(this.snrDb, result, 31);
        // The last field is added without a further multiply, which closes the 31-based fold
        // started on overall.
        return this.deviations.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TuningReport(overall=" + this.overall + ", items=" + this.items + ", eq=" + this.eq + ", rmsDb=" + this.rmsDb + ", peakDb=" + this.peakDb + ", clipped=" + this.clipped + ", crestDb=" + this.crestDb + ", noiseFloorDb=" + this.noiseFloorDb + ", snrDb=" + this.snrDb + ", deviations=" + this.deviations + ")";
    }
}
