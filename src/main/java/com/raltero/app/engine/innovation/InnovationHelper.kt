/*
 * Reads and writes speaker and scene profiles as entries in the per-user personal knowledge store,
 * and runs every database call on the IO dispatcher. The two lookups search by name and keep the
 * first entry whose title equals that name, ignoring case. The two saves turn a profile into a
 * knowledge entry, and they replace or update an existing match rather than add a duplicate. Every
 * method catches its own exceptions, so callers get null or false instead of a thrown error, and
 * no call order is required.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state; each call fetches the database from the application instance.
 */
class SpeakerSceneProfileHelper {

    /**
     * Matches entries of any kind, not only the key-point entries that saveSceneProfile writes. To
     * find one of those, sceneName must be the full stored title: the scene type followed by the
     * fixed suffix.
     */
    suspend fun getSceneProfile(actualUserId: String, sceneName: String): PersonalKnowledgeItem? {
        return try {
            withContext(Dispatchers.IO) {
                val database = RalteRoApp.instance().database
                val items = database.personalKnowledgeDao().searchItems(actualUserId, sceneName)
                items.firstOrNull { it.title.equals(sceneName, ignoreCase = true) }
            }
        } catch (e: Exception) {
            // A failed query yields null, just as no match does, and nothing is logged.
            null
        }
    }

    /**
     * Matches by title only, whereas saveSpeakerProfile also matches on speakerId. So an entry
     * stored under a display name can be found only by that display name.
     */
    suspend fun getSpeakerProfile(actualUserId: String, speakerName: String): PersonalKnowledgeItem? {
        return try {
            withContext(Dispatchers.IO) {
                val database = RalteRoApp.instance().database
                val items = database.personalKnowledgeDao().searchItems(actualUserId, speakerName)
                // The search may return partial matches; only a title equal to speakerName,
                // ignoring case, is returned.
                items.firstOrNull {
                    it.title.equals(speakerName, ignoreCase = true)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores a scene profile as a key-point entry whose title is the scene type plus a fixed
     * suffix. Returns true once stored, or false after logging any failure.
     */
    suspend fun saveSceneProfile(
        actualUserId: String,
        profile: InnovationBase2
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val database = RalteRoApp.instance().database
                val now = System.currentTimeMillis()
                val title = "${profile.sceneType}场景规律"
                // Each key point becomes its own dash-prefixed line: points [a, b] give "- a\n-
                // b", and an empty list gives an empty summary.
                val keyPoints = profile.keyPoints.joinToString("\n") { "- ${it}" }
                val existing = try {
                    // The scene type is only the search query; the match below is narrowed to
                    // key-point entries with the exact title.
                    database.personalKnowledgeDao().searchItems(actualUserId, profile.sceneType)
                } catch (e: Exception) {
                    // A failed lookup counts as no existing entry, so the save falls through to
                    // inserting a new one.
                    emptyList()
                }
                val existingMatch = existing.firstOrNull {
                    it.kind == KnowledgeItemKind.KEY_POINT.code &&
                        it.title.equals(title, ignoreCase = true)
                }
                if (existingMatch != null) {
                    try {
                        // A failed delete aborts the save, so no second entry with the same
                        // title is inserted.
                        database.personalKnowledgeDao().deleteItemById(existingMatch.id)
                    } catch (e: Exception) {
                        // the old entry must be gone before a fresh copy is inserted
                        throw e
                    }
                    // The replacement keeps every other field of the old entry, including
                    // createdAt, tags, importance and confidence. It takes a plain UUID id without
                    // the scene_ prefix that fresh entries get.
                    database.personalKnowledgeDao().insertItem(
                        existingMatch.copy(
                            id = UUID.randomUUID().toString(),
                            summary = keyPoints,
                            updatedAt = now
                        )
                    )
                } else {
                    // A fresh entry's id joins the scene_ prefix, the scene type and a UUID.
                    // Importance is fixed at 8 and confidence at 0.8.
                    database.personalKnowledgeDao().insertItem(
                        PersonalKnowledgeItem(
                            id = "scene_${profile.sceneType}_${UUID.randomUUID()}",
                            userId = actualUserId,
                            kind = KnowledgeItemKind.KEY_POINT.code,
                            title = title,
                            summary = keyPoints,
                            sourceKind = "zainman_context",
                            importance = 8,
                            confidence = 0.8f,
                            tags = listOf(profile.sceneType, "场景画像"),
                            entityProvenanceJson = """{"sceneType":"${profile.sceneType}","language":"${profile.language}"}""",
                            createdAt = now,
                            updatedAt = now
                        )
                    )
                }
                true
            }
        } catch (e: Exception) {
            Log.e("SpeakerSceneProfile", "saveSceneProfile failed: ${e.message}", e)
            false
        }
    }

    /**
     * Stores a speaker profile as a person entry and updates an existing match in place where it
     * can. Returns true once stored, or false after logging any failure.
     */
    suspend fun saveSpeakerProfile(
        actualUserId: String,
        profile: InnovationMarker
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val database = RalteRoApp.instance().database
                val now = System.currentTimeMillis()
                val existing = try {
                    // Loads all of the user's person entries and matches them in memory, on either
                    // the speakerId field or a title equal to the speaker id.
                    database.personalKnowledgeDao().getItemsByKind(actualUserId, KnowledgeItemKind.PERSON.code)
                } catch (e: Exception) {
                    emptyList()
                }
                val existingMatch = existing.firstOrNull { item ->
                    item.speakerId == profile.speakerId ||
                        item.title.equals(profile.speakerId, ignoreCase = true)
                }
                // The depth comparison is case-sensitive: "deep" gives 8, "medium" gives 6, and
                // anything else, such as "Deep" or an empty string, gives 4.
                val importance = when (profile.recommendedDepth) {
                    "deep" -> 8
                    "medium" -> 6
                    else -> 4
                }
                // An empty expertise list is replaced by one default tag, so the entry always has
                // at least one tag.
                val tags = profile.expertiseTags.ifEmpty { listOf("说话人画像") }
                // Failures in the update path are logged and make this method return false
                // when neither the upsert nor the replacement was stored.
                if (existingMatch != null) {
                    try {
                        try {
                            // The upsert keeps the entry's id, createdAt, title and speaker
                            // fields, and overwrites only the fields derived from the profile.
                            database.personalKnowledgeDao().upsertAll(
                                listOf(
                                    existingMatch.copy(
                                        summary = profile.getSummary(),
                                        importance = importance,
                                        confidence = profile.confidenceScore,
                                        tags = tags,
                                        entityProvenanceJson = """{"recommendedDepth":"${profile.recommendedDepth}","focusAreas":${profile.focusAreas},"communicationStyle":"${profile.communicationStyle}"}""",
                                        updatedAt = now
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            // update failed: replace the old entry with a copy under a fresh id
                            database.personalKnowledgeDao().deleteItemById(existingMatch.id)
                            // The fallback writes the same values under a new plain UUID id, so
                            // the entry's id changes only on this path.
                            database.personalKnowledgeDao().insertItem(
                                existingMatch.copy(
                                    id = UUID.randomUUID().toString(),
                                    summary = profile.getSummary(),
                                    importance = importance,
                                    confidence = profile.confidenceScore,
                                    tags = tags,
                                    entityProvenanceJson = """{"recommendedDepth":"${profile.recommendedDepth}","focusAreas":${profile.focusAreas},"communicationStyle":"${profile.communicationStyle}"}""",
                                    updatedAt = now
                                )
                            )
                        }
                    } catch (e: Exception) {
                        Log.w("SpeakerSceneProfile", "update speaker profile failed: ${e.message}")
                        // Returns false from the withContext block, which becomes the method's
                        // result without reaching the outer catch.
                        return@withContext false
                    }
                } else {
                    // Uses the display name as title and speaker label, or the speaker id when the
                    // name is blank, and stores speakerId so later saves can match it.
                    database.personalKnowledgeDao().insertItem(
                        PersonalKnowledgeItem(
                            id = "speaker_${UUID.randomUUID()}",
                            userId = actualUserId,
                            kind = KnowledgeItemKind.PERSON.code,
                            speakerId = profile.speakerId,
                            speakerLabel = profile.displayName.ifBlank { profile.speakerId },
                            title = profile.displayName.ifBlank { profile.speakerId },
                            summary = profile.getSummary(),
                            sourceKind = "zainman_context",
                            importance = importance,
                            confidence = profile.confidenceScore,
                            tags = tags,
                            entityProvenanceJson = """{"recommendedDepth":"${profile.recommendedDepth}","focusAreas":${profile.focusAreas},"communicationStyle":"${profile.communicationStyle}"}""",
                            createdAt = now,
                            updatedAt = now
                        )
                    )
                }
                true
            }
        } catch (e: Exception) {
            // Reached by failures outside the update path, such as inserting a new entry; these
            // are logged as errors, unlike the warning in the update path.
            Log.e("SpeakerSceneProfile", "saveSpeakerProfile failed: ${e.message}", e)
            false
        }
    }
}
