/*
 * DocumentElement holding a grid of cell strings as a list of rows, each row a list of cells, with
 * equality over the nested lists.
 */
package com.raltero.app.util;

import java.util.ArrayList;
import java.util.List;

import runtime.NullChecks;

public final class Table extends DocumentElement {

    public final List<List<String>> rows;

    public Table(List<List<String>> rows) {
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Table)) {
            return false;
        }
        return NullChecks.areEqual(this.rows, ((Table) obj).rows);
    }

    @Override
    public final int hashCode() {
        // Calls rows.hashCode directly, so rows must be non-null before a table is hashed.
        return this.rows.hashCode();
    }

    @Override
    public final String toString() {
        return "Table(rows=" + this.rows + ")";
    }
}
