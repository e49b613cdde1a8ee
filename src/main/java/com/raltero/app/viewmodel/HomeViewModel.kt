/*
 * Holds the state behind the home screen and the jobs that keep it current. Construction runs in
 * declaration order. The first init block picks which onboarding steps to show from a stored
 * version code, then starts a cloud session sync. Property initializers then build the Room-backed
 * sessions flow and the counters. The second init block starts a stats refresh and applies API
 * keys to the AI engine. Package-level functions receive this instance and write its internal
 * mutable flows, while the UI reads the public read-only views. Deleting a session cascades
 * through the report tables, and a one-time user portrait is built from the review JSON of
 * completed sessions.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.DispatchTask
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.Session
import com.raltero.app.data.TaskAcceptance
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.UniversalAiClient
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.ui.OnboardingStep
import com.raltero.app.ui.onboardingSteps
import com.raltero.app.util.CloudSessionSync
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Many members are internal rather than private so that the package-level functions
 * loadPendingTasks, refreshHomeStats and syncSessionsFromCloud can read the database and backend
 * client and write the mutable flows.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    // Shared backend adapter, or a new one with the default configuration
    internal val backendClient: CtyunBackendAdapter =
        BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    /**
     * The application must be a RalteRoApp, otherwise construction fails with a
     * ClassCastException.
     */
    internal val database: AppDatabase = (application as RalteRoApp).database
    /**
     * One Gson instance parses review JSON in extractReviewHighlights and serializes the
     * portrait's sceneTags before they are stored.
     */
    private val gson = Gson()

    // ── AI Engine ─────────────────────────────────────────────────────────────

    private val aiClient: AiEngine = UnifiedMultimodalAi.getEngine()

    // ── First-launch feature onboarding ──────────────────────────────────────
    // Stores the last version code that completed what's-new display.

    internal val onboardingPrefsName = "app_onboarding"
    /**
     * A missing value is read as -1, which the first init block treats as a fresh install and
     * answers by showing every onboarding step.
     */
    internal val completedVersionCodeKey = "completed_version_code"

    /**
     * Each underscore flow is written inside the class and by same-package code, and the UI
     * observes the StateFlow paired with it.
     */
    internal val _whatsNewVisible = MutableStateFlow(false)
    val whatsNewVisible: StateFlow<Boolean> = _whatsNewVisible
    internal val _whatsNewItems = MutableStateFlow<List<OnboardingStep>>(emptyList())
    val whatsNewItems: StateFlow<List<OnboardingStep>> = _whatsNewItems

    init {
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = application.getSharedPreferences(onboardingPrefsName, 0)
        val lastSeenVersionCode = prefs.getInt(completedVersionCodeKey, -1)
        // Current app version code
        val currentVersionCode = 263

        // An equal or higher stored code shows nothing. For example, with a stored code of 260,
        // only steps whose minVersionCode is 261 or above survive the filter.
        if (currentVersionCode > lastSeenVersionCode) {
            val newItems = if (lastSeenVersionCode == -1) {
                // Fresh install — show all features
                onboardingSteps
            } else {
                // Version update — show only newly added features
                onboardingSteps.filter { it.minVersionCode > lastSeenVersionCode }
            }
            // If the filter leaves nothing, both flows keep their defaults, so no dialog appears
            // even after an upgrade.
            if (newItems.isNotEmpty()) {
                _whatsNewItems.value = newItems
                _whatsNewVisible.value = true
            }
        }

        // Sync sessions from cloud
        syncSessionsFromCloud()
    }

    // ── Sessions (from local DB) ──────────────────────────────────────────────

    val sessions: StateFlow<List<Session>> = database.sessionDao()
        .getAllSessions()
        .catch { emit(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ── Stats — updated by refreshHomeStats() ──
    internal val sessionTotalFlow = MutableStateFlow(0)
    val sessionTotal: StateFlow<Int> = sessionTotalFlow
    internal val weekSessionsFlow = MutableStateFlow(0)
    val weekSessions: StateFlow<Int> = weekSessionsFlow

    /**
     * This block runs after sessions and the stats flows are initialized. refreshHomeStats can
     * therefore write sessionTotalFlow and weekSessionsFlow, which are still unset while the first
     * init block runs.
     */
    init {
        refreshHomeStats()

        // ── AI Engine: inject API key at startup ──────────────
        // Priority:
        //   1. SecureApiKeyHolder (login-time API key)
        //   2. AiProviderManager configs
        viewModelScope.launch {
            // Step 1: login-time API key from SecureApiKeyHolder
            val loginKey = com.raltero.app.cloud.SecureApiKeyHolder.ensureKey()
            // The login key is applied first and may be replaced in step 2. When both keys are
            // non-blank, the provider config key is the one left in UnifiedMultimodalAi.
            if (loginKey.isNotBlank()) {
                com.raltero.app.engine.UnifiedMultimodalAi.updateApiKey(loginKey)
            }

            // Step 2: AiProviderManager configs
            try {
                // loadConfigs runs before textConfigState.value is read, so the config reflects
                // stored settings rather than the flow's initial value.
                AiProviderManager.loadConfigs()
                val textConfig = AiProviderConfig.fromTextConfig(AiProviderManager.textConfigState.value)
                // With a blank key, neither the engine key nor aiClient.universalClient is
                // touched, and any client set earlier stays in place.
                if (textConfig.apiKey.isNotBlank()) {
                    com.raltero.app.engine.UnifiedMultimodalAi.updateApiKey(textConfig.apiKey)
                    // Also init UniversalAiClient
                    aiClient.universalClient = UniversalAiClient(textConfig)
                }
            } catch (e: Exception) {
                // Only step 2 is inside this try. An exception from ensureKey in step 1 is not
                // caught in this coroutine.
                android.util.Log.d("HomeVM", "UniversalAiClient init skipped: ${e.message}")
            }
        }

        // sessionTotalFlow & weekSessionsFlow updated by refreshHomeStats()

    }

    // ── Dispatch Tasks (pending) ────────────────────────────────────────────
    internal val pendingTasksFlow = MutableStateFlow<List<DispatchTask>>(emptyList())
    val pendingTasks: StateFlow<List<DispatchTask>> = pendingTasksFlow
    /**
     * The loaded list is published through pendingTasksFlow by the package-level function of the
     * same name, which runs on the IO dispatcher.
     */
    fun loadPendingTasks() {
        viewModelScope.launch(Dispatchers.IO) { com.raltero.app.viewmodel.loadPendingTasks(this@HomeViewModel) }
    }

    // ── Unread notifications ────────────────────────────────────────────────
    internal val unreadCountFlow = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = unreadCountFlow

    /**
     * Database rows are removed first and files second. A file failure therefore never brings back
     * a deleted session.
     */
    fun deleteSession(sessionId: String) {
        viewModelScope.launch {
            // ① DB cascade: report versions → reports → sessions
            val report = database.reportDao().getReportForSession(sessionId)
            if (report != null) {
                // Report versions are removed before their report and the report before the
                // session, so no version row is left pointing at a missing report. A session with
                // no report goes straight to the session delete.
                database.reportVersionDao().deleteVersionsForReport(report.id)
                database.reportDao().deleteReport(report.id)
            }
            database.sessionDao().deleteSession(sessionId)

            // ② Physical file cleanup (non-blocking)
            try {
                // getApplication<RalteRoApp>() casts the application. The same type is required by
                // the database property at construction.
                val app = getApplication<RalteRoApp>()
                // Delete recording .wav
                File(app.filesDir, "recordings/practice_${sessionId}.wav").let { if (it.exists()) it.delete() }
                // Delete check-in photos for this session
                val photoDir = File(app.filesDir, "checkin_photos")
                // listFiles returns null when the directory does not exist, and the safe call then
                // skips the loop. Files match when their name contains the session id anywhere.
                photoDir.listFiles { f -> f.name.contains(sessionId) }?.forEach { it.delete() }
                android.util.Log.i("HomeVM", "Physical files cleaned for session: $sessionId")
            } catch (e: Exception) {
                // Cleanup errors are logged at debug level only. The database deletion above has
                // already happened.
                android.util.Log.d("HomeVM", "Physical file cleanup failed (non-blocking): ${e.message}")
            }

            android.util.Log.i("HomeVM", "Session deleted with cascade: $sessionId")
        }
    }

    /**
     * Builds the user portrait from completed session history when none exists yet.
     * 
     * Trigger conditions:
     * 1. User.portraitUpdatedAt == 0 (never built portrait)
     * 2. At least 1 recent completed session with review highlights
     * 
     * This is non-blocking and failures are silently logged.
     */
    suspend fun tryBuildPortraitFromHistory() {
        try {
            // The backend adapter's configured userId takes priority, and CloudService.userId is
            // used when no backend is set. A blank id stops the build.
            val userId = BackendFactory.backend?.config?.userId
                ?: CloudService.userId
            if (userId.isBlank()) return
            
            val user = database.userDao().getUser(userId) ?: return
            // A positive portraitUpdatedAt ends the call. Until a build succeeds and sets it,
            // every call repeats the whole attempt.
            if (user.portraitUpdatedAt > 0) return // Already has a portrait

            // Get recent completed sessions
            val sessions = database.sessionDao().getCompletedSessionsForUser(userId)
            if (sessions.isEmpty()) return
            
            // The last ten sessions in the order the DAO returns them are used. Fewer than ten
            // means all of them.
            val recent = sessions.takeLast(10)
            
            // Extract key info from reviewJson
            val summaries = mutableListOf<String>()
            val needTraits = mutableListOf<String>()
            val goodPoints = mutableListOf<String>()
            val scenes = mutableSetOf<String>()
            val proLabels = mutableSetOf<String>()
            
            for (s in recent) {
                // The triple comes back as (strengths, improvements, topics). Strengths therefore
                // land in summaries, improvements in needTraits and key topics in goodPoints.
                val (summary, need, good) = extractReviewHighlights(s.reviewJson)
                if (summary.isNotBlank()) summaries.add(summary)
                if (need.isNotBlank()) needTraits.add(need)
                if (good.isNotBlank()) goodPoints.add(good)
                if (s.sceneName.isNotBlank()) scenes.add(s.sceneName)
                if (s.proLabel.isNotBlank()) proLabels.add(s.proLabel)
            }
            
            // Scene names and pro labels alone are not enough to proceed. At least one review
            // highlight is required.
            if (summaries.isEmpty() && needTraits.isEmpty() && goodPoints.isEmpty()) return
            
            // The first six arguments are fixed blanks or "[]". Lists are joined with "、" and cut
            // to 800 or 1200 characters. Scenes fall back to "历史沟通", and the attempt count is
            // written into the prompt text.
            val result = aiClient.optimizePortrait(PortraitOptimizeInput(
                "",
                "",
                "",
                "[]",
                "",
                "[]",
                proLabels.joinToString("、"),
                scenes.joinToString("、").ifBlank { "历史沟通" },
                "基于历史 ${recent.size} 次沟通记录首次构建使用者画像",
                goodPoints.joinToString("、").take(800),
                summaries.joinToString("、").take(1200),
                needTraits.joinToString("、").take(1200)
            )) ?: run {
                // A null result leaves portraitUpdatedAt at 0, so the next call tries again.
                Log.w("HomeVM", "Portrait build returned null (AI failed)")
                return
            }
            
            // copy keeps every other user field unchanged. sceneTags is stored as a JSON string,
            // and both timestamps use the same kind of wall-clock reading.
            database.userDao().updateUser(user.copy(
                portraitProfession = result.profession,
                portraitSpecialties = result.specialties,
                portraitCommunicationStyle = result.communicationStyle,
                portraitSceneTags = gson.toJson(result.sceneTags),
                portraitCareerGoal = result.careerGoal,
                portraitSkillGaps = result.skillGaps,
                portraitSummary = result.summary,
                portraitUpdatedAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            ))
            Log.i("HomeVM", "Portrait built from ${recent.size} history sessions: profession=${result.profession}")
        } catch (e: Exception) {
            // Any exception from the lookups, the AI call or the update ends up here as a warning
            // and is not rethrown.
            Log.w("HomeVM", "tryBuildPortraitFromHistory failed (non-blocking): ${e.message}")
        }
    }

    /** Extract strengths, improvements and key topics from review JSON */
    private fun extractReviewHighlights(json: String?): Triple<String, String, String> {
        // Null, blank or unparsable JSON all give three empty strings. A missing array yields ""
        // for that slot only. A non-array field or a non-primitive strength or improvement throws,
        // which makes all three empty; a non-primitive topic gives "". For example,
        // {"strengths":["a","b"]} gives ("a b", "", "").
        if (json.isNullOrBlank()) return Triple("", "", "")
        return try {
            val root = gson.fromJson(json, com.google.gson.JsonObject::class.java) ?: return Triple("", "", "")
            val strengths = root.getAsJsonArray("strengths")?.joinToString(" ") {
                it.asString ?: ""
            } ?: ""
            val improvements = root.getAsJsonArray("improvements")?.joinToString(" ") {
                it.asString ?: ""
            } ?: ""
            val topics = root.getAsJsonObject("overview")?.getAsJsonArray("key_topics")?.joinToString(" ") {
                if (it.isJsonPrimitive) it.asString ?: "" else ""
            } ?: ""
            Triple(strengths, improvements, topics)
        } catch (_: Exception) { Triple("", "", "") }
    }

    /**
     * This wrapper exposes the private extension to same-package code. The id comes from "id" and
     * falls back to "_id". A missing or wrongly typed field becomes "" or 0, except mode, which
     * becomes "ai_customer", and status, which becomes "pending". Numeric fields accept any
     * Number, so a JSON double such as 1.5 becomes 1.
     */
    internal fun toDispatchTask(raw: Map<String, Any?>): DispatchTask = raw.toDispatchTask()

    /** Parse raw cloud map into DispatchTask */
    private fun Map<String, Any?>.toDispatchTask(): DispatchTask = DispatchTask(
        id = (this["id"] ?: this["_id"]) as? String ?: "",
        orgId = this["orgId"] as? String ?: "",
        title = this["title"] as? String ?: "",
        description = this["description"] as? String ?: "",
        aiRole = this["aiRole"] as? String ?: "",
        visitPurpose = this["visitPurpose"] as? String ?: "",
        targetGoal = this["targetGoal"] as? String ?: "",
        sceneId = this["sceneId"] as? String ?: "",
        sceneName = this["sceneName"] as? String ?: "",
        mode = this["mode"] as? String ?: "ai_customer",
        methodology = this["methodology"] as? String ?: "",
        creatorId = this["creatorId"] as? String ?: "",
        creatorName = this["creatorName"] as? String ?: "",
        assigneeIds = this["assigneeIds"] as? List<String> ?: emptyList(),
        assigneeNames = this["assigneeNames"] as? List<String> ?: emptyList(),
        deadline = (this["deadline"] as? Number)?.toLong() ?: 0L,
        status = this["status"] as? String ?: "pending",
        acceptances = (this["acceptances"] as? List<Map<String, Any?>>)?.map {
            // Each acceptance map uses the same defaults, and a missing or non-list acceptances
            // field gives an empty list.
            TaskAcceptance(
                userId = it["userId"] as? String ?: "",
                userName = it["userName"] as? String ?: "",
                acceptedAt = (it["acceptedAt"] as? Number)?.toLong() ?: 0L,
                practiceSessionId = it["practiceSessionId"] as? String ?: "",
                completedAt = (it["completedAt"] as? Number)?.toLong() ?: 0L
            )
        } ?: emptyList(),
        acceptedBy = this["acceptedBy"] as? String ?: "",
        acceptedByName = this["acceptedByName"] as? String ?: "",
        acceptedAt = (this["acceptedAt"] as? Number)?.toLong() ?: 0L,
        practiceSessionId = this["practiceSessionId"] as? String ?: "",
        completedAt = (this["completedAt"] as? Number)?.toLong() ?: 0L,
        reviewScore = (this["reviewScore"] as? Number)?.toInt() ?: 0,
        reviewSummary = this["reviewSummary"] as? String ?: "",
        adminReview = this["adminReview"] as? String ?: "",
        adminReviewAt = (this["adminReviewAt"] as? Number)?.toLong() ?: 0L,
        adminReviewBy = this["adminReviewBy"] as? String ?: "",
        createdAt = (this["createdAt"] as? Number)?.toLong() ?: 0L,
        createdAtStr = this["createdAtStr"] as? String ?: "",
        updatedAt = (this["updatedAt"] as? Number)?.toLong() ?: 0L
    )

    /** Refreshes the todo and knowledge counts (refreshHomeStats.kt). */
    private fun refreshHomeStats() {
        // The package-level refreshHomeStats runs on the IO dispatcher and writes the stats flows
        // of this instance.
        viewModelScope.launch(Dispatchers.IO) { com.raltero.app.viewmodel.refreshHomeStats(this@HomeViewModel) }
    }

    // ── Sync sessions from backend ─────────────────────────────────────────

    /** Fetch all sessions from backend and merge into local DB (upsert by id). */
    internal fun syncSessionsFromCloud() = com.raltero.app.viewmodel.syncSessionsFromCloud(this)

    /**
     * Pages through the user's cloud session records. It inserts sessions missing locally,
     * corrects the stored sessionType of existing ones, and backfills messages for sessions that
     * have none locally. Errors inside one record or one message fill are logged and skipped.
     */
    internal suspend fun runCloudSessionSync(uid: String) {
        var pageNo = 1
        val pageSize = 50
        var hasMore = true
        var totalInserted = 0
        var totalFilled = 0
        try {
            // The page cap of 30 limits one sync to 1500 records at a page size of 50.
            while (hasMore && pageNo <= 30) {
                // A failed request gives null here and is handled the same as an empty page.
                val result = backendClient.getMySessionRecords(page = pageNo, pageSize = pageSize).getOrNull()
                val list = (result?.get("sessions") as? List<*>).orEmpty()
                if (list.isEmpty()) break
                // A missing total reads as 0, which makes hasMore false after this page.
                val total = (result?.get("total") as? Number)?.toInt() ?: 0
                var inserted = 0
                val sids = ArrayList<String>()
                for (item in list) {
                    @Suppress("UNCHECKED_CAST") val s = item as Map<String, Any?>
                    // A non-blank sessionId wins, with "id" as the fallback. A record with neither
                    // is skipped and is never considered for the message backfill.
                    val sid = (s["sessionId"] as? String)?.takeIf { it.isNotBlank() } ?: (s["id"] as? String) ?: continue
                    sids.add(sid)
                    // The default scene name also feeds resolveSessionScene, so records without a
                    // scene are resolved as "通用沟通".
                    val sceneName0 = (s["sceneName"] as? String) ?: "通用沟通"
                    try {
                        // resolvedType is computed from the same inputs as sessionType below. It
                        // is used only in the branch for sessions that already exist.
                        val resolvedType = CloudSessionSync.resolveSessionScene(sceneName0, s)
                        val existing = database.sessionDao().getSession(sid)
                        if (existing == null) {
                            val sceneId = (s["sceneId"] as? String) ?: ""
                            val status = (s["status"] as? String) ?: "completed"
                            val messageCount = (s["messageCount"] as? Number)?.toInt() ?: 0
                            val createdAtStr = (s["createdAtStr"] as? String) ?: ""
                            // A numeric createdAt wins. Otherwise the value starts as the current
                            // time, so updatedAt, which copies it, is the current time as well.
                            var createdAt = (s["createdAt"] as? Number)?.toLong() ?: System.currentTimeMillis()
                            // Only fall back to the formatted string when the cloud record has no createdAt at all
                            if (s["createdAt"] == null && createdAtStr.isNotBlank()) {
                                try {
                                    // The string is parsed as "yyyy-MM-dd HH:mm" in the device's
                                    // default time zone. A string that fails to parse keeps the
                                    // current-time value. A createdAt that is present but not
                                    // numeric never reaches this parse.
                                    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                    fmt.parse(createdAtStr)?.let { createdAt = it.time }
                                } catch (_: Exception) { }
                            }
                            val sessionType = CloudSessionSync.resolveSessionScene(sceneName0, s)
                            database.sessionDao().insertSession(
                                Session(
                                    id = sid,
                                    sceneId = sceneId,
                                    sceneName = sceneName0,
                                    status = status,
                                    messageCount = messageCount,
                                    createdAt = createdAt,
                                    updatedAt = createdAt,
                                    sessionType = sessionType,
                                    proLabel = s["proLabel"]?.toString() ?: "服务者",
                                    cliLabel = s["cliLabel"]?.toString() ?: "服务对象",
                                    confirmedRolesJson = s["confirmedRolesJson"]?.toString() ?: "",
                                    selectedRole = s["selectedRole"]?.toString() ?: "",
                                    selectedRoleLabel = s["selectedRoleLabel"]?.toString() ?: "",
                                    voiceprintIdMapJson = s["voiceprintIdMapJson"]?.toString() ?: "",
                                    creatorId = uid
                                )
                            )
                            // Only newly created rows count toward totalInserted. Corrected
                            // existing rows do not.
                            inserted++
                        } else {
                            // A non-"normal" resolution overwrites any differing stored type.
                            // "normal" is forced back only for ids starting with "aud_". For
                            // example, a stored "normal" resolved to another type is rewritten,
                            // while a non-"aud_" session resolved to "normal" keeps its stored
                            // type.
                            if (resolvedType != "normal" && resolvedType != existing.sessionType) {
                                database.sessionDao().insertSession(existing.copy(sessionType = resolvedType))
                                Log.i("HomeVM", "corrected sessionType for $sid: ${existing.sessionType} -> $resolvedType")
                            } else if (resolvedType == "normal" && sid.startsWith("aud_") && existing.sessionType != "normal") {
                                database.sessionDao().insertSession(existing.copy(sessionType = "normal"))
                                Log.i("HomeVM", "self-healed aud_ sessionType for $sid: ${existing.sessionType} -> normal")
                            }
                        }
                    } catch (e: Exception) { Log.w("HomeVM", "merge cloud session failed: ${e.message}") }
                }
                totalInserted += inserted
                var filledThisPage = 0
                for (sid in sids) {
                    // The cap counts only sessions whose backfill returned messages. Sessions that
                    // return zero do not use up any of the 20 slots.
                    if (filledThisPage >= 20) break
                    try {
                        val localCount = database.messageDao().countMessagesForSession(sid)
                        // Sessions that already have local messages are never fetched again.
                        if (localCount <= 0) {
                            val filled = CloudSessionSync.syncMessages(backendClient, database, sid)
                            if (filled > 0) filledThisPage++
                        }
                    } catch (e: Exception) { Log.w("HomeVM", "sync cloud messages failed for $sid: ${e.message}") }
                }
                totalFilled += filledThisPage
                // For example, with a total of 120 at 50 per page, pages 1 and 2 continue (50 and
                // 100 are below 120) and page 3 stops the loop (150 is not).
                hasMore = list.isNotEmpty() && (pageNo * pageSize) < total
                pageNo++
            }
            if (totalInserted > 0 || totalFilled > 0) {
                // pageNo has already moved past the last page fetched, unless the loop ended on an
                // empty page.
                Log.i("HomeVM", "synced $totalInserted sessions, filled $totalFilled message batches from cloud (pages=$pageNo)")
            }
        } catch (e: Exception) {
            // Errors outside the per-record and per-session try blocks end the whole sync. Counts
            // gathered so far are not logged.
            Log.e("HomeVM", "syncSessionsFromCloud error: ${e.message}")
        }
    }

}
