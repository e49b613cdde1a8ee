/*
 * LoadState for loaded bill data, which must be non-null; equality and hash delegate to BillData.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.billing.BillData;

import kotlin.jvm.internal.Intrinsics;

public final class BillSuccess implements LoadState {
    public final BillData bill;

    public BillSuccess(BillData billData) {
        Intrinsics.checkNotNullParameter(billData, "bill");
        this.bill = billData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BillSuccess) && Intrinsics.areEqual(this.bill, ((BillSuccess) obj).bill);
    }

    public final int hashCode() {
        return this.bill.hashCode();
    }

    public final String toString() {
        // Printed as Success rather than BillSuccess, the prefix SuccessVariants and
        // TranslatedSuccess also use.
        return "Success(bill=" + this.bill + ")";
    }
}
