/*
 * Reads and reassigns rows of speaker_utterances through Room, keyed by speakerId. A count and a
 * newest-first page together let a caller step through one speaker's utterances. A keyword search
 * returns every match at once, and an ownership move rewrites speakerId for all of a speaker's
 * rows in one statement.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SpeakerUtteranceDao {
    /**
     * This count pairs with the paging query below. With a limit of 20, a count of 45 means pages
     * at offsets 0, 20 and 40, and the last page holds 5 rows.
     */
    @Query("SELECT COUNT(*) FROM speaker_utterances WHERE speakerId = :speakerId")
    suspend fun countUtterancesForSpeaker(speakerId: String): Int

    /** One page of the speaker's utterances, newest first. */
    @Query("SELECT * FROM speaker_utterances WHERE speakerId = :speakerId ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getUtterancesForSpeaker(speakerId: String, limit: Int, offset: Int): List<SpeakerUtterance>

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in text. A % or _ inside
     * the keyword acts as a wildcard, and an empty keyword returns every utterance of the speaker.
     */
    @Query("SELECT * FROM speaker_utterances WHERE speakerId = :speakerId AND text LIKE '%' || :keyword || '%' ORDER BY createdAt DESC")
    suspend fun searchUtterances(speakerId: String, keyword: String): List<SpeakerUtterance>

    /** Moves every utterance of oldSpeakerId to newSpeakerId; returns how many moved. */
    @Query("UPDATE speaker_utterances SET speakerId = :newSpeakerId WHERE speakerId = :oldSpeakerId")
    suspend fun migrateOwnership(oldSpeakerId: String, newSpeakerId: String): Int
}
