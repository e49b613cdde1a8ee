package com.raltero.app.engine

import com.raltero.app.data.AppDatabase
import com.raltero.app.data.VoiceprintInfo

internal class VoiceprintQuery(private val db: AppDatabase, private val userId: String) {
    /**
     * Suspends while the DAO loads the voiceprint list for the given user id.
     */
    suspend operator fun invoke(): List<VoiceprintInfo> = db.voiceprintDao().getVoiceprintsListForUser(userId)
}
