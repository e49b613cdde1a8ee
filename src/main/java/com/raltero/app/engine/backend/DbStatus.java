/*
 * Describes a database check: schema version, whether tables and migration passed, and an optional
 * error message. The constructor takes a default mask as its last argument, letting a caller reset
 * any of the four values to zero, false or null. Equality and hashing cover every field, and the
 * text form uses plain string concatenation.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class DbStatus {
    public final int version;
    public final boolean tablesOk;
    public final boolean migrationOk;
    public final String error;
    // Each set bit of defaultMask replaces the matching argument with its default value
    public DbStatus(int version, boolean tablesOk, boolean migrationOk, String error, int defaultMask) {
        super();
        if ((0x1 & defaultMask) != 0) {
            version = 0;
        }
        if ((0x2 & defaultMask) != 0) {
            tablesOk = false;
        }
        if ((0x4 & defaultMask) != 0) {
            migrationOk = false;
        }
        if ((0x8 & defaultMask) != 0) {
            error = null;
        }
        this.version = version;
        this.tablesOk = tablesOk;
        this.migrationOk = migrationOk;
        this.error = error;
    }
    @Override
    public String toString() {
        return "DbStatus(version=" + this.version + ", tablesOk=" + this.tablesOk + ", migrationOk=" + this.migrationOk + ", error=" + this.error + ")";
    }
    @Override
    public int hashCode() {
        // Starting from the int version means hashCode dereferences nothing except a non-null
        // error, so it works even with all four defaults in force.
        int result = Integer.hashCode(this.version) * 31;
        result = HashSteps.booleanField(this.tablesOk, result, 31);
        result = HashSteps.booleanField(this.migrationOk, result, 31);
        return result + (this.error == null ? 0 : this.error.hashCode());
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DbStatus)) return false;
        DbStatus that = (DbStatus) other;
        if (this.version != that.version) return false;
        if (this.tablesOk != that.tablesOk) return false;
        if (this.migrationOk != that.migrationOk) return false;
        if (!KotlinChecks.areEqual(this.error, that.error)) return false;
        return true;
    }
}
