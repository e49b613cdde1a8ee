/*
 * Success report action that carries a required document scan record and compares by record
 * equality.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.data.DocumentScanRecord;

import util.Checks;

public final class ScanSuccess implements ReportAction {
    public final DocumentScanRecord record;

    public ScanSuccess(DocumentScanRecord record) {
        // Rejecting null here lets hashCode dereference record without a check.
        Checks.checkParameterNotNull(record, "record");
        this.record = record;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ScanSuccess) && Checks.areEqual(this.record, ((ScanSuccess) other).record);
    }

    @Override
    public final int hashCode() {
        return this.record.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(record=" + this.record + ")";
    }
}
