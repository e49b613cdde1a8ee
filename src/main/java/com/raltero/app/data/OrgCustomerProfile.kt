/*
 * Room entity for customer profile rows; each new instance gets a random UUID id, and both
 * timestamps default to the system clock in milliseconds at construction.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Both indexes are non-unique, so repeated orgId and companyKey pairs are allowed; the composite
 * index supports lookups on orgId together with companyKey.
 */
@Entity(
    tableName = "org_customer_profiles",
    indices = [
        Index("orgId"),
        Index("orgId", "companyKey")
    ]
)
data class OrgCustomerProfile(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val orgId: String = "",
    val companyKey: String = "",
    val companyInfo: String = "",
    val industry: String = "",
    val profileText: String = "",
    val contributorIds: String = "",
    val mergeCount: Int = 1,
    val updatedAt: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
