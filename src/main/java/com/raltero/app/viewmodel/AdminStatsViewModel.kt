/*
 * Drives an admin statistics screen. It calls the backend adapter, turns each loosely typed map
 * response into typed rows, and publishes them through state flows that the UI observes. Each load
 * method and upgradeMembersByPhone launches a coroutine in viewModelScope, sets a busy flag,
 * clears a message, and then either replaces one state flow on success or writes a message on
 * failure or exception; a finally block always clears the busy flag. Global stats, user detail and
 * upgrades share loading and selectedMessage, while login logs, usage logs and the summary share
 * saving and savedMessage. upgradeAllFreeToTemporary reads the list produced by loadAllStats, so
 * that load must have finished first.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 管理员统计 ViewModel
 *
 * 功能：全局统计、用户详情、登录日志、用量日志、用量汇总、批量升级会员
 */
class AdminStatsViewModel : ViewModel() {

    /**
     * Uses the shared adapter from BackendFactory when one exists and otherwise builds a separate
     * adapter with EngineConstants.BASE_TAG; the choice is made once, when the view model is
     * created.
     */
    val backendService: CtyunBackendAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    // ═══════════════ 全局统计 ═══════════════
    val items = MutableStateFlow<List<UserStat>>(emptyList())
    /**
     * A read-only view of the same flow as items, so every write through items shows up here.
     */
    val stats: StateFlow<List<UserStat>> = items.asStateFlow()

    private val _healthData = MutableStateFlow<Any?>(null)
    val healthData: StateFlow<Any?> = _healthData.asStateFlow()

    private val _loading = MutableStateFlow(false)
    /**
     * Exposes the private flow object itself with a mutable type, so callers outside can also
     * write it; every coroutine in this class sets it true at the start and false in finally.
     */
    val loading: MutableStateFlow<Boolean> = _loading

    // ═══════════════ 用户详情 ═══════════════
    val userDetail = MutableStateFlow<UserDetail?>(null)

    // ═══════════════ 登录日志 ═══════════════
    val loginLogs = MutableStateFlow<List<LoginLogEntry>>(emptyList())

    // ═══════════════ 用量日志 ═══════════════
    val usageLogs = MutableStateFlow<List<UsageLogEntry>>(emptyList())

    /**
     * Set only by loadUsageSummary, so it stays null until a summary load succeeds, and a failed
     * load leaves the previous summary in place.
     */
    val summary = MutableStateFlow<UsageSummary?>(null)

    // ═══════════════ 批量升级 ═══════════════
    val saving = MutableStateFlow(false)

    // ═══════════════ 操作消息 ═══════════════
    val selectedMessage = MutableStateFlow<String?>(null)
    /**
     * savedMessage receives errors from the log and summary loads and the result of
     * upgradeAllFreeToTemporary, while selectedMessage receives errors from the stats, detail and
     * upgrade calls.
     */
    val savedMessage = MutableStateFlow<String?>(null)

    /** 格式化时长 */
    fun formatDuration(sec: Int): String {
        // Zero and negative inputs both produce "0秒".
        if (sec <= 0) return "0秒"
        // Integer division splits the input into whole minutes and remaining seconds, e.g. 125
        // gives m = 2, s = 5 and "2分5秒"; there is no hour unit, so 3600 gives "60分0秒".
        val m = sec / 60; val s = sec % 60
        // Below one minute only seconds are shown, e.g. 45 gives "45秒".
        return if (m > 0) "${m}分${s}秒" else "${s}秒"
    }

    /**
     * Fetches every user's stats and replaces items; on failure or exception items keeps its
     * previous list.
     */
    fun loadAllStats() {
        viewModelScope.launch {
            loading.value = true
            selectedMessage.value = null
            try {
                val result = backendService.getAllUsersStats()
                // A Result is either a success or a failure, so exactly one of this block and the
                // exceptionOrNull block below runs.
                if (result.isSuccess) {
                    // A success payload that is null or not a map makes this cast throw, so it is
                    // reported by the catch block as 加载异常 rather than by the failure branch.
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    // Prefers the "list" key and falls back to "stats" only when "list" is absent
                    // or null; a "list" value that is present but not a list yields an empty list
                    // instead of trying "stats".
                    val list = (response["list"] ?: response["stats"]) as? List<Any?> ?: emptyList()
                    // Non-map elements are dropped; each field tries the camelCase key before the
                    // snake_case one, and numbers are truncated by toInt, so 12.9 becomes 12.
                    items.value = list.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        // For lastLoginAtStr, created_at is tried before last_login_at; if both
                        // TTS keys are missing, ai_minutes_used of 3 becomes 180 seconds, and
                        // missing numbers default to 0 and a missing level to "trial".
                        UserStat(
                            userId = (map["userId"] ?: map["id"]) as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            memberLevel = (map["memberLevel"] ?: map["member_level"]) as? String ?: "trial",
                            lastLoginAtStr = (map["lastLoginAtStr"] ?: map["created_at"] ?: map["last_login_at"]) as? String ?: "",
                            loginCount = ((map["loginCount"] ?: map["login_count"]) as? Number)?.toInt() ?: 0,
                            // Falls back to AI minutes, converted to seconds
                            ttsPlaybackSeconds = ((map["ttsPlaybackSeconds"] ?: map["tts_playback_seconds"]) as? Number)?.toInt()
                                ?: ((map["ai_minutes_used"] as? Number)?.toInt()?.times(60)
                                ?: 0),
                            totalCommDuration = ((map["totalCommDuration"] ?: map["total_comm_duration"]) as? Number)?.toInt() ?: 0,
                            sessionCount = ((map["sessionCount"] ?: map["session_count"]) as? Number)?.toInt() ?: 0,
                        )
                    }
                    Log.i("AdminStatsViewModel", "loaded ${items.value.size} users stats")
                }
                result.exceptionOrNull()?.let { e ->
                    selectedMessage.value = "加载失败: ${e.message}"
                    Log.w("AdminStatsViewModel", "loadAllStats failed: ${e.message}")
                }
            } catch (e: Exception) {
                selectedMessage.value = "加载异常: ${e.message}"
                Log.e("AdminStatsViewModel", "loadAllStats error", e)
            } finally {
                // Runs after success, failure and exception alike, so the busy flag never stays on
                // once this load ends.
                loading.value = false
            }
        }
    }

    /**
     * Loads one user's profile and sessions into userDetail; a failure leaves whatever detail was
     * loaded before, possibly for another user.
     */
    fun loadUserDetail(targetUserId: String) {
        viewModelScope.launch {
            loading.value = true
            selectedMessage.value = null
            try {
                // Passes the fixed values 1 and 50 after the user id.
                val result = backendService.getUserDetail(targetUserId, 1, 50)
                if (result.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    // Only camelCase keys are read here; a missing or non-map userInfo gives a
                    // null profile while sessions are still shown, and totalCommDuration and
                    // sessionCount are zeroed because the detail carries its duration at top
                    // level.
                    @Suppress("UNCHECKED_CAST")
                    val userStat = (response["userInfo"] as? Map<String, Any?>)?.let { map ->
                        UserStat(
                            userId = map["userId"] as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            memberLevel = map["memberLevel"] as? String ?: "trial",
                            lastLoginAtStr = map["lastLoginAtStr"] as? String ?: "",
                            loginCount = (map["loginCount"] as? Number)?.toInt() ?: 0,
                            ttsPlaybackSeconds = (map["ttsPlaybackSeconds"] as? Number)?.toInt() ?: 0,
                            totalCommDuration = 0,
                            sessionCount = 0,
                        )
                    }
                    // A missing or non-list sessions value gives an empty list; a session without
                    // a scene name shows "通用沟通" and one without a status shows "completed".
                    val sessionsList = (response["sessions"] as? List<Any?>)?.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        SessionBrief(
                            sessionId = map["sessionId"] as? String ?: "",
                            sceneName = map["sceneName"] as? String ?: "通用沟通",
                            status = map["status"] as? String ?: "completed",
                            messageCount = (map["messageCount"] as? Number)?.toInt() ?: 0,
                            durationSeconds = (map["durationSeconds"] as? Number)?.toInt() ?: 0,
                            sessionType = map["sessionType"] as? String ?: "",
                            createdAtStr = map["createdAtStr"] as? String ?: "",
                        )
                    } ?: emptyList()
                    // Built in one assignment, so observers receive the profile, the sessions and
                    // the total duration together.
                    userDetail.value = UserDetail(
                        userInfo = userStat,
                        sessions = sessionsList,
                        totalCommDuration = (response["totalCommDuration"] as? Number)?.toInt() ?: 0,
                    )
                    Log.i("AdminStatsViewModel", "loaded detail for user=$targetUserId sessions=${sessionsList.size}")
                }
                result.exceptionOrNull()?.let { e ->
                    selectedMessage.value = "加载明细失败: ${e.message}"
                    Log.w("AdminStatsViewModel", "loadUserDetail failed: ${e.message}")
                }
            } catch (e: Exception) {
                selectedMessage.value = "加载明细异常: ${e.message}"
                Log.e("AdminStatsViewModel", "loadUserDetail error", e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Loads login records filtered by dates and user into loginLogs, using saving and savedMessage
     * rather than loading and selectedMessage.
     */
    fun loadLoginLogs(startDate: String, endDate: String, userId: String) {
        viewModelScope.launch {
            saving.value = true
            savedMessage.value = null
            try {
                // The backend's argument order differs from this method's: userId comes first,
                // then the two dates, then the fixed values 1 and 100.
                val result = backendService.getLoginLogs(userId, startDate, endDate, 1, 100)
                if (result.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    val list = response["list"] as? List<Any?> ?: emptyList()
                    // Rows are read with snake_case keys except createdAtStr; non-map elements are
                    // skipped.
                    loginLogs.value = list.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        LoginLogEntry(
                            userId = map["user_id"] as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            deviceModel = map["device_model"] as? String ?: "",
                            deviceSn = map["device_sn"] as? String ?: "",
                            appVersion = map["app_version"] as? String ?: "",
                            osVersion = map["os_version"] as? String ?: "",
                            loginMethod = map["login_method"] as? String ?: "",
                            ipAddress = map["ip_address"] as? String ?: "",
                            createdAtStr = map["createdAtStr"] as? String ?: "",
                        )
                    }
                    Log.i("AdminStatsViewModel", "loaded ${loginLogs.value.size} login logs")
                }
                result.exceptionOrNull()?.let { e ->
                    savedMessage.value = "加载登录日志失败: ${e.message}"
                    Log.w("AdminStatsViewModel", "loadLoginLogs failed: ${e.message}")
                }
            } catch (e: Exception) {
                // This catch writes the message but logs nothing.
                savedMessage.value = "加载异常: ${e.message}"
            } finally {
                saving.value = false
            }
        }
    }

    /**
     * Follows the same steps as loadLoginLogs, with feature passed to the backend after the dates.
     */
    fun loadUsageLogs(startDate: String, endDate: String, userId: String, feature: String) {
        viewModelScope.launch {
            saving.value = true
            savedMessage.value = null
            try {
                val result = backendService.getUsageLogs(userId, startDate, endDate, feature, 1, 100)
                if (result.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    val list = response["list"] as? List<Any?> ?: emptyList()
                    usageLogs.value = list.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        UsageLogEntry(
                            userId = map["user_id"] as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            feature = map["feature"] as? String ?: "",
                            detail = map["detail"] as? String ?: "",
                            deviceModel = map["device_model"] as? String ?: "",
                            deviceSn = map["device_sn"] as? String ?: "",
                            appVersion = map["app_version"] as? String ?: "",
                            ipAddress = map["ip_address"] as? String ?: "",
                            createdAtStr = map["createdAtStr"] as? String ?: "",
                        )
                    }
                    Log.i("AdminStatsViewModel", "loaded ${usageLogs.value.size} usage logs")
                }
                result.exceptionOrNull()?.let { e ->
                    savedMessage.value = "加载使用日志失败: ${e.message}"
                    Log.w("AdminStatsViewModel", "loadUsageLogs failed: ${e.message}")
                }
            } catch (e: Exception) {
                savedMessage.value = "加载异常: ${e.message}"
            } finally {
                saving.value = false
            }
        }
    }

    /**
     * Builds a UsageSummary from three lists in one response; any list key that is missing or not
     * a list becomes an empty list.
     */
    fun loadUsageSummary(startDate: String, endDate: String) {
        viewModelScope.launch {
            saving.value = true
            savedMessage.value = null
            try {
                val result = backendService.getUsageSummary(startDate, endDate)
                if (result.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    val featureList = (response["featureStats"] as? List<Any?>)?.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        // The counts come from the snake_case keys user_count, login_count and use_count.
                        FeatureStat(
                            feature = map["feature"] as? String ?: "",
                            count = (map["count"] as? Number)?.toInt() ?: 0,
                            userCount = (map["user_count"] as? Number)?.toInt() ?: 0,
                        )
                    } ?: emptyList()
                    // Each loginStats row holds one user's login count, last login time and device
                    // fields.
                    val loginList = (response["loginStats"] as? List<Any?>)?.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        LoginStat(
                            loginCount = (map["login_count"] as? Number)?.toInt() ?: 0,
                            userId = map["user_id"] as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            lastLogin = map["last_login"] as? String ?: "",
                            deviceModel = map["device_model"] as? String ?: "",
                            deviceSn = map["device_sn"] as? String ?: "",
                        )
                    } ?: emptyList()
                    // Each userFeatureStats row pairs a user with one feature, its use count and
                    // last use time.
                    val perUserList = (response["userFeatureStats"] as? List<Any?>)?.mapNotNull { item ->
                        @Suppress("UNCHECKED_CAST")
                        val map = item as? Map<String, Any?> ?: return@mapNotNull null
                        UserFeatureStat(
                            useCount = (map["use_count"] as? Number)?.toInt() ?: 0,
                            userId = map["user_id"] as? String ?: "",
                            nickname = map["nickname"] as? String ?: "未知",
                            phone = map["phone"] as? String ?: "",
                            feature = map["feature"] as? String ?: "",
                            lastUse = map["last_use"] as? String ?: "",
                        )
                    } ?: emptyList()
                    // The start and end dates stored here come from the response, not from this
                    // method's arguments, and are empty when the response omits them.
                    summary.value = UsageSummary(
                        startDate = response["startDate"] as? String ?: "",
                        endDate = response["endDate"] as? String ?: "",
                        featureStats = featureList,
                        loginStats = loginList,
                        userFeatureStats = perUserList,
                    )
                    // Logs only the feature and login list sizes; the per-user list size is not
                    // logged.
                    Log.i("AdminStatsViewModel", "loaded usage summary: ${featureList.size} features, ${loginList.size} login users")
                }
                result.exceptionOrNull()?.let { e ->
                    savedMessage.value = "加载汇总失 ${e.message}"
                    Log.w("AdminStatsViewModel", "loadUsageSummary failed: ${e.message}")
                }
            } catch (e: Exception) {
                savedMessage.value = "加载异常: ${e.message}"
            } finally {
                saving.value = false
            }
        }
    }

    /**
     * Sends all phones and the target level in one backend call, reports a text result through
     * onResult and, on success, reloads the global stats.
     */
    fun upgradeMembersByPhone(phones: List<String>, memberLevel: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            loading.value = true
            selectedMessage.value = null
            try {
                val result = backendService.upgradeMembersByPhone(phones, memberLevel)
                if (result.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.getOrNull() as Map<String, Any?>
                    // A missing or non-numeric count shows as 0.
                    val upgraded = (response["upgraded"] as? Number)?.toInt() ?: 0
                    @Suppress("UNCHECKED_CAST")
                    val notFound = response["notFound"] as? List<Any?>
                    // With upgraded = 3 and notFound = ["p1", "p2"] the message is "成功升级 3
                    // 个账号，未找到p1, p2"; an empty or missing notFound adds nothing.
                    val msg = buildString {
                        append("成功升级 $upgraded 个账号")
                        if (notFound != null && notFound.isNotEmpty()) {
                            append("，未找到${notFound.joinToString()}")
                        }
                    }
                    Log.i("AdminStatsViewModel", "upgradeMembers result: $msg")
                    // onResult runs before the refresh below, and loadAllStats starts its own
                    // coroutine, so this coroutine does not wait for the new list.
                    onResult(msg)
                    // Auto-refresh stats
                    loadAllStats()
                }
                // Failure and exception paths both write the message to selectedMessage and pass
                // the same text to onResult.
                result.exceptionOrNull()?.let { e ->
                    val msg = "升级失败: ${e.message}"
                    selectedMessage.value = msg
                    onResult(msg)
                    Log.w("AdminStatsViewModel", "upgradeMembers failed: ${e.message}")
                }
            } catch (e: Exception) {
                val msg = "升级异常: ${e.message}"
                selectedMessage.value = msg
                onResult(msg)
                Log.e("AdminStatsViewModel", "upgradeMembers error", e)
            } finally {
                loading.value = false
            }
        }
    }

    /** 将列表中全部 Free 用户升级为临时会员；结果写入 savedMessage。 */
    fun upgradeAllFreeToTemporary() {
        // Reads whatever loadAllStats last put in items; only the exact level "free" matches and
        // empty phones are skipped, so a free user with p1, a free user with no phone and a trial
        // user give ["p1"].
        val phones = items.value.filter { it.memberLevel == "free" && it.phone.isNotEmpty() }.map { it.phone }
        // Returns without any backend call when no phone qualifies.
        if (phones.isEmpty()) { savedMessage.value = "没有 Free 用户"; return }
        // The callback routes both the success and failure text to savedMessage; failures also
        // reach selectedMessage inside upgradeMembersByPhone.
        upgradeMembersByPhone(phones, "temporary") { savedMessage.value = it }
    }
}
