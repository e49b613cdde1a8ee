package com.raltero.app.viewmodel;

import checks.NullChecks;

import java.util.List;

/**
 * Immutable snapshot of the knowledge-scan screen. A change is made by building a new instance,
 * usually through copy$default. Equality compares all thirteen fields.
 */
public final class KnowledgeScanUiState {
    public final boolean allFilesAccess;
    public final boolean done;
    public final String error;
    public final String filterType;
    public final List items;
    public final String processCurrent;
    public final int processProgress;
    public final int processTotal;
    public final boolean processing;
    public final List results;
    public final boolean scanning;
    public final String scanMessage;
    public final int filterMinSizeMB;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KnowledgeScanUiState)) {
            return false;
        }
        KnowledgeScanUiState val = (KnowledgeScanUiState)o;
        if (this.scanning != val.scanning) {
            return false;
        }
        if (!NullChecks.areEqual(this.scanMessage, val.scanMessage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.items, val.items)) {
            return false;
        }
        if (this.processing != val.processing) {
            return false;
        }
        if (!NullChecks.areEqual(this.processCurrent, val.processCurrent)) {
            return false;
        }
        if (this.processProgress != val.processProgress) {
            return false;
        }
        if (this.processTotal != val.processTotal) {
            return false;
        }
        if (!NullChecks.areEqual(this.results, val.results)) {
            return false;
        }
        if (this.done != val.done) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, val.error)) {
            return false;
        }
        if (this.allFilesAccess != val.allFilesAccess) {
            return false;
        }
        if (!NullChecks.areEqual(this.filterType, val.filterType)) {
            return false;
        }
        return this.filterMinSizeMB == val.filterMinSizeMB;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.scanning);
        // error is the only field hashed behind a null guard, because the constructor checks the
        // other reference fields for null and lets error be null.
        hash = (((((((((((hash * 31 + this.scanMessage.hashCode()) * 31 + this.items.hashCode()) * 31 + Boolean.hashCode(this.processing)) * 31 + this.processCurrent.hashCode()) * 31 + Integer.hashCode(this.processProgress)) * 31 + Integer.hashCode(this.processTotal)) * 31 + this.results.hashCode()) * 31 + Boolean.hashCode(this.done)) * 31 + (this.error == null ? 0 : this.error.hashCode())) * 31 + Boolean.hashCode(this.allFilesAccess)) * 31 + this.filterType.hashCode()) * 31 + Integer.hashCode(this.filterMinSizeMB);
        return hash;
    }

    @Override
    public final String toString() {
        return "KnowledgeScanUiState(scanning=" + this.scanning + ", scanMessage=" + this.scanMessage + ", items=" + this.items + ", processing=" + this.processing + ", processCurrent=" + this.processCurrent + ", processProgress=" + this.processProgress + ", processTotal=" + this.processTotal + ", results=" + this.results + ", done=" + this.done + ", error=" + this.error + ", allFilesAccess=" + this.allFilesAccess + ", filterType=" + this.filterType + ", filterMinSizeMB=" + this.filterMinSizeMB + ')';
    }

    /**
     * scanMessage, items, processCurrent, results and filterType must be non-null, and error may
     * be null. The lists are kept by reference.
     */
    public KnowledgeScanUiState(boolean scanning, String scanMessage, List items, boolean processing, String processCurrent, int processProgress, int processTotal, List results, boolean done, String error, boolean allFilesAccess, String filterType, int filterMinSizeMB) {
        NullChecks.checkNotNullParameter(scanMessage, "scanMessage");
        NullChecks.checkNotNullParameter(items, "items");
        NullChecks.checkNotNullParameter(processCurrent, "processCurrent");
        NullChecks.checkNotNullParameter(results, "results");
        NullChecks.checkNotNullParameter(filterType, "filterType");
        this.scanning = scanning;
        this.scanMessage = scanMessage;
        this.items = items;
        this.processing = processing;
        this.processCurrent = processCurrent;
        this.processProgress = processProgress;
        this.processTotal = processTotal;
        this.results = results;
        this.done = done;
        this.error = error;
        this.allFilesAccess = allFilesAccess;
        this.filterType = filterType;
        this.filterMinSizeMB = filterMinSizeMB;
    }

    // Each set bit of mask keeps the matching value of the given state.
    public static KnowledgeScanUiState copy$default(KnowledgeScanUiState knowledgeScanUiState, boolean scanning, String scanMessage, List items, boolean processing, String processCurrent, int processProgress, int processTotal, List results, boolean done, String error, boolean allFilesAccess, String filterType, int filterMinSizeMB, int mask) {
        String newProcessCurrent;
        boolean newScanning;
        boolean newProcessing;
        String newError;
        String newFilterType;
        String newScanMessage;
        // Bits follow constructor order, from 1 for scanning up to 4096 for filterMinSizeMB. For
        // example, mask 132 (4 + 128) keeps items and results, and mask 8191 keeps all thirteen
        // fields, giving an equal copy.
        if ((mask & 1) != 0) {
            newScanning = knowledgeScanUiState.scanning;
        } else {
            newScanning = scanning;
        }
        if ((mask & 2) != 0) {
            newScanMessage = knowledgeScanUiState.scanMessage;
        } else {
            newScanMessage = scanMessage;
        }
        if ((mask & 4) != 0) {
            items = knowledgeScanUiState.items;
        }
        if ((mask & 8) != 0) {
            newProcessing = knowledgeScanUiState.processing;
        } else {
            newProcessing = processing;
        }
        if ((mask & 16) != 0) {
            newProcessCurrent = knowledgeScanUiState.processCurrent;
        } else {
            newProcessCurrent = processCurrent;
        }
        if ((mask & 32) != 0) {
            processProgress = knowledgeScanUiState.processProgress;
        }
        if ((mask & 64) != 0) {
            processTotal = knowledgeScanUiState.processTotal;
        }
        if ((mask & 128) != 0) {
            results = knowledgeScanUiState.results;
        }
        if ((mask & 256) != 0) {
            done = knowledgeScanUiState.done;
        }
        if ((mask & 512) != 0) {
            newError = knowledgeScanUiState.error;
        } else {
            newError = error;
        }
        if ((mask & 1024) != 0) {
            allFilesAccess = knowledgeScanUiState.allFilesAccess;
        }
        if ((mask & 2048) != 0) {
            newFilterType = knowledgeScanUiState.filterType;
        } else {
            newFilterType = filterType;
        }
        if ((mask & 4096) != 0) {
            filterMinSizeMB = knowledgeScanUiState.filterMinSizeMB;
        }
        // A null passed for a non-null field whose bit is clear fails here, under that field's
        // name.
        NullChecks.checkNotNullParameter(newScanMessage, "scanMessage");
        NullChecks.checkNotNullParameter(items, "items");
        NullChecks.checkNotNullParameter(newProcessCurrent, "processCurrent");
        NullChecks.checkNotNullParameter(results, "results");
        NullChecks.checkNotNullParameter(newFilterType, "filterType");
        return new KnowledgeScanUiState(newScanning, newScanMessage, items, newProcessing, newProcessCurrent, processProgress, processTotal, results, done, newError, allFilesAccess, newFilterType, filterMinSizeMB);
    }
}
