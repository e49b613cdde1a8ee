/*
 * Pairs a list of SheetData with plain text. The constructor takes the list first, opposite to the
 * field declaration order.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;
import java.util.ArrayList;
import java.util.List;

public final class ExcelContent {
    public final String plainText;
    public final List<SheetData> sheets;

    public ExcelContent(List<SheetData> sheets, String plainText) {
        this.sheets = sheets;
        this.plainText = plainText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExcelContent)) {
            return false;
        }
        ExcelContent excelContent = (ExcelContent) obj;
        return NullChecks.equal(this.sheets, excelContent.sheets) && NullChecks.equal(this.plainText, excelContent.plainText);
    }

    public int hashCode() {
        // List.hashCode folds in each SheetData's own hash in list order, so the same sheets in
        // another order usually hash differently, and equals tells them apart.
        return (this.sheets.hashCode() * 31) + this.plainText.hashCode();
    }

    public String toString() {
        return "ExcelContent(sheets=" + this.sheets + ", plainText=" + this.plainText + ")";
    }
}
