/*
 * Room access to org_customer_profiles, always filtered by orgId. It inserts with replace
 * (strategy 1), lists the most recently updated first, looks up one company, or deletes an
 * organization's rows.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OrgCustomerDao {
    @Insert(onConflict = 1)
    suspend fun insert(profile: OrgCustomerProfile)

    @Query("SELECT * FROM org_customer_profiles WHERE orgId = :orgId ORDER BY updatedAt DESC")
    suspend fun listByOrg(orgId: String): List<OrgCustomerProfile>

    /**
     * LIMIT 1 gives one row, or null, even when several rows share the org and the company key.
     */
    @Query("SELECT * FROM org_customer_profiles WHERE orgId = :orgId AND companyKey = :companyKey LIMIT 1")
    suspend fun getByOrgAndCompany(orgId: String, companyKey: String): OrgCustomerProfile?

    @Query("DELETE FROM org_customer_profiles WHERE orgId = :orgId")
    suspend fun clearByOrg(orgId: String)
}

