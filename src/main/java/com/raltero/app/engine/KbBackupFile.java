/*
 * Value type for a knowledge-base backup: a schema number, an export time, a user id and the
 * exported items. Equality and hashing cover all four fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;
import java.util.ArrayList;
import java.util.List;

public final class KbBackupFile {
    public final long exportedAt;
    public final List<KbBackupItem> items;
    public final int schema;
    public final String userId;

    public KbBackupFile(long exportedAt, String userId, ArrayList<KbBackupItem> items) {
        // The schema is fixed at 1 for every instance and is not a constructor argument, so two
        // backups can differ only in time, user or items.
        this.schema = 1;
        this.exportedAt = exportedAt;
        this.userId = userId;
        this.items = items;
    }

    @Override
    public final String toString() {
        return "KbBackupFile(schema=" + this.schema + ", exportedAt=" + this.exportedAt + ", userId=" + this.userId + ", items=" + this.items + ")";
    }

    @Override
    public final int hashCode() {
        // The schema starts the chain, exportedAt goes through the long helper, then userId, and
        // the items hash is added last.
        int schemaHash = Integer.hashCode(this.schema) * 31;
        int exportedHash = HashSteps.longField(this.exportedAt, schemaHash, 31);
        int userHash = HashSteps.objectField(this.userId, exportedHash, 31);
        return this.items.hashCode() + userHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof KbBackupFile) && this.schema == ((KbBackupFile) other).schema && this.exportedAt == ((KbBackupFile) other).exportedAt && Checks.areEqual(this.userId, ((KbBackupFile) other).userId) && Checks.areEqual(this.items, ((KbBackupFile) other).items);
        }
        return true;
    }
}
