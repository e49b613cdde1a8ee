/*
 * Gives Room access to voiceprints, plus one bulk write to speaker_utterances. The full and
 * labeled lists put the user's own voiceprint first, then confirmed ones, then the most recently
 * updated. The other lookups filter on embedding presence, id, isMe, labeled or speakerName.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface VoiceprintDao {
    /**
     * REPLACE swaps out any stored voiceprint with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoiceprint(voiceprint: VoiceprintInfo)

    /**
     * Matches by primary key, so a voiceprint that was never inserted is not created.
     */
    @Update
    suspend fun updateVoiceprint(voiceprint: VoiceprintInfo)

    @Query("DELETE FROM voiceprints WHERE id = :id")
    suspend fun deleteVoiceprint(id: String)

    /** Returns the number of utterances moved from oldSpeakerId to newSpeakerId. */
    @Query("UPDATE speaker_utterances SET speakerId = :newSpeakerId WHERE speakerId = :oldSpeakerId")
    suspend fun migrateUtteranceOwnership(oldSpeakerId: String, newSpeakerId: String): Int

    /**
     * isMe DESC puts rows with isMe 1 first. Within each group, confirmed rows lead, and a newer
     * updatedAt comes earlier.
     */
    @Query("SELECT * FROM voiceprints WHERE userId = :userId ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC")
    fun getVoiceprintsForUser(userId: String): Flow<List<VoiceprintInfo>>

    /**
     * One-shot list in the same order as the Flow above.
     */
    @Query("SELECT * FROM voiceprints WHERE userId = :userId ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC")
    suspend fun getVoiceprintsListForUser(userId: String): List<VoiceprintInfo>

    /**
     * Returns only rows whose embeddingBytes is not null, in no fixed order.
     */
    @Query("SELECT * FROM voiceprints WHERE userId = :userId AND embeddingBytes IS NOT NULL")
    suspend fun getVoiceprintsWithEmbedding(userId: String): List<VoiceprintInfo>

    /**
     * Looks up by id alone, not scoped to a user. Returns null when no row matches.
     */
    @Query("SELECT * FROM voiceprints WHERE id = :id")
    suspend fun getVoiceprint(id: String): VoiceprintInfo?

    @Query("SELECT * FROM voiceprints WHERE userId = :userId AND isMe = 1 LIMIT 1")
    suspend fun getMyVoiceprint(userId: String): VoiceprintInfo?

    @Query("SELECT * FROM voiceprints WHERE userId = :userId AND labeled = 0 ORDER BY createdAt DESC")
    suspend fun getUnlabeledVoiceprints(userId: String): List<VoiceprintInfo>

    /**
     * Uses the same ordering as the full list, restricted to labeled rows.
     */
    @Query("SELECT * FROM voiceprints WHERE userId = :userId AND labeled = 1 ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC")
    suspend fun getLabeledVoiceprints(userId: String): List<VoiceprintInfo>

    /**
     * speakerName must match exactly. If several rows share a name, LIMIT 1 returns one of them
     * with no defined order.
     */
    @Query("SELECT * FROM voiceprints WHERE userId = :userId AND speakerName = :speakerName LIMIT 1")
    suspend fun getVoiceprintByName(userId: String, speakerName: String): VoiceprintInfo?
}
