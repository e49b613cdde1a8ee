/*
 * One named sheet whose rows are lists of cell strings, with value equality over the name and the
 * nested lists.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;
import java.util.ArrayList;
import java.util.List;

public final class SheetData {
    public final String name;
    public final List<List<String>> rows;

    /**
     * Only name is passed to NullChecks.checkParameter. rows is stored as given, so later changes
     * to that list also change this object's equality and hash.
     */
    public SheetData(String name, List<List<String>> rows) {
        NullChecks.checkParameter(name, "name");
        this.name = name;
        this.rows = rows;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SheetData)) {
            return false;
        }
        SheetData sheetData = (SheetData) obj;
        return NullChecks.equal(this.name, sheetData.name) && NullChecks.equal(this.rows, sheetData.rows);
    }

    public int hashCode() {
        // The nested List.hashCode walks every cell string, so hashing costs time proportional to
        // the sheet's total cell count.
        return (this.name.hashCode() * 31) + this.rows.hashCode();
    }

    public String toString() {
        return "SheetData(name=" + this.name + ", rows=" + this.rows + ")";
    }
}
