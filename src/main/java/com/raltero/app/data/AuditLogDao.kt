/*
 * Writes audit log rows through Room; no read of them is declared here.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface AuditLogDao {
    @Insert
    suspend fun insert(log: AuditLog)
}
