/*
 * A Room entity that stores one row per user in the "users" table, keyed by a string id and
 * holding profile, role, membership, quota, AI-minute, device, organization and portrait fields as
 * flat columns.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id needs a value, so User(id = "u1") builds a complete row. The three timestamp defaults
 * are read from System.currentTimeMillis() when the object is built, while copy() keeps the
 * existing values unless new ones are passed.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey
    val id: String,
    val nickname: String = "",
    val avatar: String = "",
    val phone: String = "",

    // Role, "professional" by default
    val role: String = "professional",
    val professionName: String = "",

    // WeChat login
    val wechatOpenid: String = "",

    // Membership
    val memberLevel: String = "trial",
    val memberExpireAt: Long = 0,

    // Session quota
    val sessionQuota: Int = 0,
    val sessionUsedThisMonth: Int = 0,

    // AI call budget in minutes
    val aiMinutesTotal: Int = 1000,
    val aiMinutesUsed: Int = 0,
    val cloudSyncEnabled: Boolean = false,   // Off by default
    val aiMinutesResetAt: Long = System.currentTimeMillis(),

    // Device
    val deviceModel: String = "",
    val deviceSN: String = "",

    // Organization
    val orgId: String = "",
    val department: String = "",
    val isAdmin: Boolean = false,
    val managedOrgPath: String = "",

    // User portrait
    val portraitProfession: String = "",
    val portraitSpecialties: String = "",
    val portraitCommunicationStyle: String = "",
    val portraitSceneTags: String = "",
    val portraitCareerGoal: String = "",
    val portraitSkillGaps: String = "",
    val portraitSummary: String = "",
    val portraitCorrectionLog: String = "",
    val portraitUpdatedAt: Long = 0,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
