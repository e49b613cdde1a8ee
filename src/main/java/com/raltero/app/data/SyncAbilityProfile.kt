/*
 * Room entity keeping one ability profile per userId in sync_ability_profile.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The mastery and tendency columns default to an empty JSON object and the point lists to an empty
 * array, so a new row already holds parseable text.
 */
@Entity(tableName = "sync_ability_profile")
data class SyncAbilityProfile(
    @PrimaryKey val userId: String,
    val grade: Int = 0,
    val knowledgeMastery: String = "{}",  // JSON object
    val errorTendency: String = "{}",  // JSON object
    val learningSpeed: String = "medium",
    val thinkingStyle: String = "regular",
    val habitScore: Int = 0,
    val attitudeScore: Int = 0,
    val recommendedLevel: String = "basic",
    val weakPoints: String = "[]",
    val strongPoints: String = "[]",
    val updatedAt: Long = System.currentTimeMillis(),
)
