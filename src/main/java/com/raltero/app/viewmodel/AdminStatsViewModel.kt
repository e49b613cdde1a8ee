package com.raltero.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
     * Uses the factory's backend when it has one, otherwise a new adapter, so backend is never
     * null.
     */
    val backend: CtyunBackendAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    // ═══════════════ 全局统计 ═══════════════
    private val _stats = MutableStateFlow<List<Any>>(emptyList())
    val stats: StateFlow<List<Any>> = _stats.asStateFlow()

    private val _healthData = MutableStateFlow<Any?>(null)
    val healthData: StateFlow<Any?> = _healthData.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    // ═══════════════ 用户详情 ═══════════════
    private val _userDetail = MutableStateFlow<UserDetailItem?>(null)
    val userDetail: StateFlow<UserDetailItem?> = _userDetail.asStateFlow()

    // ═══════════════ 登录日志 ═══════════════
    private val _loginLogs = MutableStateFlow<List<LoginLogItem>>(emptyList())
    val loginLogs: StateFlow<List<LoginLogItem>> = _loginLogs.asStateFlow()

    // ═══════════════ 用量日志 ═══════════════
    private val _usageLogs = MutableStateFlow<List<UsageLogItem>>(emptyList())
    val usageLogs: StateFlow<List<UsageLogItem>> = _usageLogs.asStateFlow()

    private val _usageSummary = MutableStateFlow<Any?>(null)
    val usageSummary: StateFlow<Any?> = _usageSummary.asStateFlow()

    // ═══════════════ 批量升级 ═══════════════
    private val _upgrading = MutableStateFlow(false)
    val upgrading: StateFlow<Boolean> = _upgrading.asStateFlow()

    // ═══════════════ 操作消息 ═══════════════
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /** 格式化时长 */
    fun formatDuration(sec: Int): String {
        // Zero and negative values both print 0秒. For example, 125 gives 2分5秒 and 45 gives 45秒.
        if (sec <= 0) return "0秒"
        val m = sec / 60; val s = sec % 60
        return if (m > 0) "${m}分${s}秒" else "${s}秒"
    }

    /** 获取全局统计 + 健康状态 */
    fun loadAllStats() {
        viewModelScope.launch {
            // Reset in finally, so loading clears on success, failure and cancellation.
            _loading.value = true
            try {
                // Both requests run in parallel. If either throws, coroutineScope cancels the
                // other and rethrows into the catch.
                coroutineScope {
                    val statsDeferred = async { backend.admin.getStats().json() }
                    val healthDeferred = async { backend.admin.health().json() }
                    // stats is assigned before health is awaited. A health failure can therefore
                    // leave new stats beside old health data. A missing or non-list "list" gives
                    // an empty list.
                    _stats.value = (statsDeferred.await()["list"] as? List<Any>) ?: emptyList()
                    _healthData.value = healthDeferred.await()
                }
            } catch (e: Exception) {
                _message.value = "加载统计失败：${e.message}"
            } finally { _loading.value = false }
        }
    }

    /** 用户详情 */
    fun loadUserDetail(targetUserId: String) {
        viewModelScope.launch {
            // Cleared first, so a pending or failed load never shows the previous user's detail.
            _userDetail.value = null
            try {
                val r = backend.admin.userDetail(targetUserId).json()
                _userDetail.value = UserDetailItem(
                    clientId = r["client_id"] as? String ?: "",
                    email = r["email"] as? String ?: "",
                    nickname = r["nickname"] as? String ?: "",
                    tier = r["membership_level"] as? String ?: "free",
                    monthlyTranslationSeconds = ((r["asr_quota"]?.let { (it as? Map<*, *>)?.get("total") }) as? Int) ?: 0,
                    monthlyGeminiCalls = 0
                )
            } catch (e: Exception) { _message.value = "加载用户详情失败" }
        }
    }

    /** 登录日志 */
    fun loadLoginLogs(clientId: String = "", startDate: String = "", endDate: String = "") {
        viewModelScope.launch {
            try {
                // Each request asks for 50 entries and sends no page number. Empty filters are
                // left out rather than sent as empty strings.
                val params = mutableMapOf<String, String>("page_size" to "50")
                if (clientId.isNotEmpty()) params["client_id"] = clientId
                if (startDate.isNotEmpty()) params["start_date"] = startDate
                if (endDate.isNotEmpty()) params["end_date"] = endDate
                val r = backend.admin.loginLogs(params).json()
                // Accepts the entries under "list" or "logs", preferring "list". A missing key or
                // another type gives an empty list.
                _loginLogs.value = ((r["list"] ?: r["logs"]) as? List<LoginLogItem>) ?: emptyList()
            } catch (e: Exception) { _message.value = "加载登录日志失败" }
        }
    }

    /** 用量日志 */
    fun loadUsageLogs(clientId: String = "", startDate: String = "", endDate: String = "", logType: String = "") {
        viewModelScope.launch {
            try {
                val params = mutableMapOf<String, String>("page_size" to "50")
                if (clientId.isNotEmpty()) params["client_id"] = clientId
                if (startDate.isNotEmpty()) params["start_date"] = startDate
                if (endDate.isNotEmpty()) params["end_date"] = endDate
                if (logType.isNotEmpty()) params["log_type"] = logType
                val r = backend.admin.usageLogs(params).json()
                _usageLogs.value = (r["logs"] as? List<UsageLogItem>) ?: emptyList()
            } catch (e: Exception) { _message.value = "加载用量日志失败" }
        }
    }

    /** 用量汇总 */
    fun loadUsageSummary(startDate: String = "", endDate: String = "") {
        viewModelScope.launch {
            try {
                val params = mutableMapOf<String, String>()
                if (startDate.isNotEmpty()) params["start_date"] = startDate
                if (endDate.isNotEmpty()) params["end_date"] = endDate
                // Failures are ignored: the summary keeps its previous value and no message is
                // set.
                _usageSummary.value = backend.admin.usageSummary(params).json()["summary"]
            } catch (_: Exception) {}
        }
    }

    /** 批量升级用户会员 — 通过手机号列表 */
    fun upgradeMembersByPhone(phones: List<String>, memberLevel: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            _upgrading.value = true
            _message.value = null
            try {
                val values = listOf(memberLevel)
                // Each progress step overwrites message, e.g. "升级中... (3/10)". The final result
                // text then replaces it.
                val r = ExcelBatchImporter.upgradeMembersByEmails(backend, phones, values) { done, total ->
                    _message.value = "升级中... ($done/$total)"
                }
                // onResult always receives the same text as message, on success and on failure.
                val result = "升级完成: ${r.success}成功 ${r.fail}失败"
                _message.value = result
                onResult(result)
            } catch (e: Exception) {
                val result = "升级失败：${e.message}"
                _message.value = result
                onResult(result)
            } finally { _upgrading.value = false }
        }
    }
}
