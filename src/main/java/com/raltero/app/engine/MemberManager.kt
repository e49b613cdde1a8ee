/*
 * Keeps a user's membership record and chat messages consistent between the local database and the
 * cloud backend. The membership reset writes straight to the user DAO on the IO dispatcher. The
 * cloud sync checks for an auth token, then refreshes subscriptions and calls loadState. Message
 * uploads turn each message into a map and send it through the backend that BackendFactory
 * returns, or through a new CtyunBackendAdapter when it returns null. Cloud errors are caught and
 * only logged, so callers never see them.
 */
package com.raltero.app.engine

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import com.raltero.app.DownloadSaver
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.billing.UsageMeter
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Message
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 会员管理系统
 * - 会员等级：free / member / lifetime，以云端订阅为准
 * - AI 分钟额度按订阅的 asr_minutes 计算
 * 使用 SharedPreferences 缓存，并以 HMAC 校验完整性
 */
object MemberManager {

    // 记录App启动时间，用于grace period（1分钟宽限期）
    private val startTimeMillis = System.currentTimeMillis()

    private val _state = MutableStateFlow(MemberState("free", 0, 0, 0, false, false))
    val stateFlow = _state.asStateFlow()

    // 使用 SharedPreferences 存储
    private lateinit var prefs: SharedPreferences
    private var userId: String = ""

    /** Integrity secret derived from app signing key + device ID + user ID */
    private lateinit var integritySecret: String

    /**
     * 检查当前 role 是否在 AdminConfigManager 的 AI 额度豁免列表中。
     */
    /** 是否为终身会员（订阅含全部功能），不受分钟额度限制 */
    fun isVip(): Boolean = _state.value.memberLevel == "lifetime"

    fun isAiQuotaExempt(): Boolean {
        return AdminConfigManager.aiQuotaExemptRoles.contains(DownloadSaver.defaultMode)
    }

    /**
     * 初始化：生成完整性密钥并从 SharedPreferences 读取会员状态。
     */
    fun initialize(context: Context) {
        // All users share one private file. Every key is prefixed with userId.
        prefs = context.getSharedPreferences("member_prefs", Context.MODE_PRIVATE)
        // Derive integrity secret from app signature + ANDROID_ID for tamper resistance
        val rawKey = StringBuilder()
        try {
            @Suppress("DEPRECATION")
            val sig = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).let { pi ->
                // Use signingInfo when available, fall back to deprecated signatures
                pi.signingInfo?.apkContentsSigners ?: pi.signatures
            }
            // Only the first signer certificate feeds the key.
            if (sig != null && sig.isNotEmpty()) {
                val digester = MessageDigest.getInstance("SHA-256")
                digester.update(sig[0].toByteArray())
                rawKey.append(digester.digest().joinToString("") { "%02x".format(it) })
            }
        } catch (ex: Exception) {
            Log.w("MemberManager", "Failed to get app signature for integrity key", ex)
        }
        try {
            val androidId = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
            // A null ANDROID_ID contributes nothing, and the signature part still applies.
            rawKey.append(androidId ?: "")
        } catch (ex: Exception) {
            Log.w("MemberManager", "Failed to get ANDROID_ID for integrity key", ex)
        }
        // Append userId to make the key user-specific
        rawKey.append(userId)
        // The secret combines the signature hash, ANDROID_ID and the userId known at this moment.
        // setUserId does not rebuild it. If all three are empty, a fixed key is used.
        integritySecret = rawKey.toString().ifEmpty { "REPLACE_WITH_FALLBACK_INTEGRITY_KEY" }
        loadState()
    }

    fun setUserId(userId: String) {
        this.userId = userId
        loadState()
    }

    fun loadState() {
        val storedHmac = prefs.getString("${userId}_integrity_hmac", null)

        // Handle migration: if no HMAC yet, compute and save
        if (storedHmac == null) {
            // First load for this userId has no stored HMAC, so one is computed from the current
            // values and becomes the baseline for later loads.
            saveIntegrityHmac()
        } else {
            val expectedHmac = computeIntegrityHmac()
            // A mismatch means the level or sync flag changed outside this class. A loaded cloud
            // subscription overrides the cached values. Without one, the state resets to free.
            if (storedHmac != expectedHmac) {
                Log.w("MemberManager", "Integrity violation detected! SP data may have been tampered.")
                // SharedPreferences 可被篡改，优先信服务端订阅；无订阅时重置为 free 默认值
                val currentSub = SubscriptionManager.getCurrentSubscription()
                if (currentSub != null) {
                    // 以服务端订阅为准，下面按订阅处理
                    Log.i("MemberManager", "Using cloud subscription as authoritative source after integrity violation")
                } else {
                    Log.w("MemberManager", "No cloud subscription available, defaulting to free tier (isExpired=false, pending cloud sync)")
                    _state.value = MemberState(
                        "free", 0, 0, 0, false,
                        false  // do NOT lock user out while waiting for cloud sync
                    )
                    // Clears the whole member_prefs file, including keys stored under other
                    // userIds and the stored HMAC. The next load then takes the no-HMAC branch.
                    prefs.edit().clear().apply()
                    return
                }
            }
        }

        // 用云端订阅判断会员等级
        val currentSub = SubscriptionManager.getCurrentSubscription()
        // A subscription that is active and has allFeatures maps to lifetime. Any other active one
        // maps to member.
        val rawLevel = when {
            currentSub?.subscribed == true && currentSub.allFeatures -> "lifetime"
            currentSub?.subscribed == true -> "member"
            else -> "free"
        }
        // trial 统一映射为 member
        val level = if (rawLevel == "trial") "member" else rawLevel

        // 按等级推导 total、remaining
        val remaining = when {
            // Int.MAX_VALUE keeps every remaining > 0 check true for lifetime.
            level == "lifetime" -> Int.MAX_VALUE
            currentSub != null -> currentSub.quota.getOrDefault("asr_minutes", 0).toInt()
            else -> 0
        }
        val total = when {
            level == "lifetime" -> 99999
            currentSub != null -> (currentSub.quotaTotal?.getOrDefault("asr_minutes", 0) ?: 0).toInt()
            else -> 0
        }
        // Used is derived only when remaining fits within total. For example, total 300 and
        // remaining 120 give used 180. Lifetime has remaining Int.MAX_VALUE, which exceeds 99999,
        // so used stays 0.
        val used = if (total > 0 && remaining <= total) total - remaining else 0

        // 云同步：以订阅状态为准；无订阅或未订阅时沿用 SP 记录。
        var cloudSyncEnabled = if (currentSub != null && currentSub.subscribed) true
            else prefs.getBoolean("${userId}_cloud_sync_enabled", false)

        // trial → member 一次性迁移
        if (rawLevel == "trial") {
            prefs.edit()
                .putString("${userId}_member_level", "member")
                .putBoolean("${userId}_cloud_sync_enabled", true)
                .apply()
            saveIntegrityHmac()
            Log.i("MemberManager", "Migrated trial user to member")
            cloudSyncEnabled = true
        }

        // 成员是否过期：lifetime 永远未过期；订阅存在则看分钟数；无订阅（等待云同步）时暂不锁定用户
        val isExpired = when {
            level == "lifetime" -> false
            // With no subscription loaded, the user is not marked expired. canUseAiSuggestion then
            // falls back to local state and the grace period.
            currentSub == null -> false  // no subscription info; pending cloud sync
            else -> remaining <= 0  // subscription info present, expired when out of minutes
        }

        // 写入 memory state
        _state.value = MemberState(
            level,
            total,
            used,
            remaining,
            cloudSyncEnabled,
            isExpired
        )

        if (currentSub != null) {
            Log.i("MemberManager", "loadState: level=$level, total=$total, used=$used, remaining=$remaining, isExpired=$isExpired (from cloud)")
        } else {
            Log.i("MemberManager", "loadState: level=$level, sub=null (pending cloud sync), isExpired=$isExpired")
        }

        // Level and sync flag are persisted before the HMAC is recomputed, so the HMAC covers the
        // values just written.
        prefs.edit()
            .putString("${userId}_member_level", level)
            .putBoolean("${userId}_cloud_sync_enabled", cloudSyncEnabled)
            .apply()

        // Update integrity HMAC after writing state
        saveIntegrityHmac()
    }

    /**
     * Compute HMAC over the critical security fields (member level + cloud sync)
     * so that tampering can be detected on next load.
     */
    private fun computeIntegrityHmac(): String {
        // The HMAC covers only the level and the sync flag joined as text, for example
        // "membertrue". The defaults match those loadState writes, so absent keys hash as
        // "freefalse".
        val raw = "${prefs.getString("${userId}_member_level", "free")}" +
            "${prefs.getBoolean("${userId}_cloud_sync_enabled", false)}"
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(integritySecret.toByteArray(), "HmacSHA256"))
            val hash = mac.doFinal(raw.toByteArray())
            hash.joinToString("") { "%02x".format(it) }
        } catch (ex: Exception) {
            Log.e("MemberManager", "HMAC computation failed", ex)
            ""
        }
    }

    private fun saveIntegrityHmac() {
        val hmac = computeIntegrityHmac()
        prefs.edit().putString("${userId}_integrity_hmac", hmac).apply()
    }

    /**
     * AI 联想提示是否允许使用。
     *
     * 放行判定（短路）：
     *   1. role 在 AdminConfigManager 的豁免列表中 → 放行。
     *   2. 订阅已加载 → 订阅且 allFeatures 放行；已订阅按 asr_minutes 余额判定；未订阅拦截。
     *   3. 订阅未加载 → 本地状态为 lifetime 或余额>0 放行；否则启动 60s 内放行（grace period），之后拦截。
     *
     * @return true 放行；false 拦截
     */
    fun canUseAiSuggestion(): Boolean {
        // ① 豁免角色直接放行，不看额度
        val exemptRoles = AdminConfigManager.aiQuotaExemptRoles
        val roleExempt = exemptRoles.contains(DownloadSaver.defaultMode)
        if (roleExempt) {
            Log.i("MemberManager", "canUseAiSuggestion: role=${DownloadSaver.defaultMode} in exempt roles $exemptRoles → allow, skip quota gate")
            return true
        }
        // Once a subscription is loaded, local state is ignored, so a cached lifetime level cannot
        // override it.
        val currentSub = SubscriptionManager.getCurrentSubscription()
        if (currentSub != null) {
            // ② 订阅已加载：按订阅判定
            if (currentSub.subscribed && currentSub.allFeatures) return true
            if (currentSub.subscribed) {
                // A subscription without an asr_minutes entry counts as 0 minutes and is denied.
                val minutes = currentSub.quota.getOrDefault("asr_minutes", 0).toInt()
                return minutes > 0
            }
            return false  // subscribed=false，无订阅
        }
        // 订阅未加载：按本地状态判定
        val currentState = _state.value
        if (currentState.memberLevel == "lifetime") return true
        // 余额>0，放行
        if (currentState.aiMinutesRemaining > 0) return true
        // ③ grace period: 启动 60s 内放行
        val elapsed = System.currentTimeMillis() - startTimeMillis
        // The 60 000 ms window counts from the first access of MemberManager, when startTimeMillis
        // is set, not from process start.
        if (elapsed < 60_000L) {
            Log.w("MemberManager", "canUseAiSuggestion: sub not loaded, GRACE PERIOD → allow")
            return true
        }
        // 过期后，等真实订阅到位前一律拦截
        Log.w("MemberManager", "canUseAiSuggestion: sub not loaded, GRACE EXPIRED → deny")
        return false
    }

    /**
     * Consume one minute of AI usage and record it to UsageMeter.
     * @param source A label describing who consumed
     */
    fun consumeAiMinute(source: String = "unknown") {
        val currentState = _state.value
        // 终身会员不计量
        if (currentState.memberLevel == "lifetime") return
        // No remaining minutes, skip usage tracking (billing guard)
        if (currentState.aiMinutesRemaining <= 0) return
        // Check global deduction flag
        if (!AdminConfigManager.deductEnabled) {
            Log.i("MemberManager", "AI minute NOT consumed: global deduction disabled by admin")
            return
        }
        // 60 seconds equals one minute, which matches the seconds unit passed by consumeAiMinutes.
        UsageMeter.recordAsrMinutes(60)

        // Update local state to reflect new usage
        val sub = SubscriptionManager.getCurrentSubscription()
        // Remaining is read back from the subscription's quota, not decremented locally. The
        // displayed values change only as far as that quota does.
        if (sub != null && sub.quota.containsKey("asr_minutes")) {
            val newRemaining = sub.quota["asr_minutes"]!!.toInt()
            val total = (sub.quotaTotal?.getOrDefault("asr_minutes", 0) ?: 0).toInt()
            _state.value = MemberState.copyWithMinutes(
                currentState,
                total,
                if (total > 0) total - newRemaining else 0,
                newRemaining,
                newRemaining <= 0 && currentState.memberLevel != "lifetime"
            )
            Log.i("MemberManager", "AI minute consumed (cloud): remaining=$newRemaining")
        } else {
            Log.i("MemberManager", "AI minute consumed (UsageMeter), sub not loaded yet, skip local update")
        }
    }

    /**
     * Consume a custom number of seconds of AI usage and record it to UsageMeter.
     * @param seconds Number of seconds to consume
     */
    fun consumeAiMinutes(seconds: Int) {
        val currentState = _state.value
        // 终身会员不计量
        if (currentState.memberLevel == "lifetime") return
        // No remaining minutes, skip usage tracking (billing guard)
        if (currentState.aiMinutesRemaining <= 0) return
        // Check global deduction flag
        if (!AdminConfigManager.deductEnabled) {
            Log.i("MemberManager", "AI minutes NOT consumed: global deduction disabled by admin")
            return
        }
        UsageMeter.recordAsrMinutes(seconds)

        // Update local state to reflect new usage
        val sub = SubscriptionManager.getCurrentSubscription()
        // Same refresh rule as consumeAiMinute: local state follows the subscription quota, and it
        // is left untouched when the quota is not available.
        if (sub != null && sub.quota.containsKey("asr_minutes")) {
            val newRemaining = sub.quota["asr_minutes"]!!.toInt()
            val total = (sub.quotaTotal?.getOrDefault("asr_minutes", 0) ?: 0).toInt()
            _state.value = MemberState.copyWithMinutes(
                currentState,
                total,
                if (total > 0) total - newRemaining else 0,
                newRemaining,
                newRemaining <= 0 && currentState.memberLevel != "lifetime"
            )
            Log.i("MemberManager", "AI minutes consumed (cloud): ${seconds}s → remaining=$newRemaining")
        } else {
            Log.i("MemberManager", "AI minutes consumed (UsageMeter), sub not loaded, skip local update")
        }
    }

    // 会员升级后手动调整
    suspend fun upgradeToMember(app: RalteRoApp) {
        // Prefs and HMAC are written before loadState so that the stored HMAC matches and no
        // tampering is reported. loadState then recomputes the level from the subscription and
        // overwrites these values.
        prefs.edit()
            .putString("${userId}_member_level", "member")
            .putBoolean("${userId}_cloud_sync_enabled", true)
            .apply()
        // Update integrity HMAC after upgrading level/cloud_sync
        saveIntegrityHmac()

        try {
            val userDao = app.database.userDao()
            val user = userDao.getUser(userId)
            // The row is updated only if it already exists. A database failure is logged and
            // loadState still runs.
            if (user != null) {
                userDao.updateUser(
                    user.copy(
                        memberLevel = "member",
                        cloudSyncEnabled = true,
                        updatedAt = System.currentTimeMillis()
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("MemberManager", "Failed to update user in DB", e)
        }

        loadState()
    }

    // 终身会员升级
    suspend fun upgradeToLifetime(app: RalteRoApp) {
        prefs.edit()
            .putString("${userId}_member_level", "lifetime")
            .putBoolean("${userId}_cloud_sync_enabled", true)
            .apply()
        // Update integrity HMAC after upgrading level/cloud_sync
        saveIntegrityHmac()

        try {
            val userDao = app.database.userDao()
            val user = userDao.getUser(userId)
            if (user != null) {
                // aiMinutesTotal 99999 matches the lifetime total that loadState derives.
                userDao.updateUser(
                    user.copy(
                        memberLevel = "lifetime",
                        aiMinutesTotal = 99999,
                        cloudSyncEnabled = true,
                        updatedAt = System.currentTimeMillis()
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("MemberManager", "Failed to update user in DB", e)
        }

        loadState()
    }

    // 消息上传到云端
    fun uploadMessageToCloud(message: Message) {
        // 只有会员（已订阅，或无订阅信息时本地缓存为 member/lifetime）才上传
        val currentSub = SubscriptionManager.getCurrentSubscription()
        // A loaded subscription decides on its own. Only when none is loaded does the cached
        // member or lifetime level allow the upload.
        if (currentSub != null) {
            if (!currentSub.subscribed) return
        } else {
            // 无订阅信息时回退到本地缓存等级
            val cur = _state.value.memberLevel
            if (cur != "member" && cur != "lifetime") return
        }
        // 优先使用后端客户端的 userId，否则回退到 CloudService
        val uid = BackendFactory.backend?.apiClient?.sessionId
            ?: CloudService.userId
        // Without a user id from either source, nothing is uploaded.
        if (uid.isEmpty()) return
        // Each call starts a new scope that no lifecycle cancels, so the upload continues after
        // the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            uploadMessageToCloudRequest(message)
        }
    }

    /**
     * 清理本地用户的会员数据，重置为免费状态。
     * 只更新用户记录，不会删除任何用户数据。
     */
    suspend fun cleanupLocalMembership(app: RalteRoApp, uid: String) {
        withContext(Dispatchers.IO) {
            val userDao = app.database.userDao()
            // If no row exists for uid, the block returns without writing, so an unknown uid does
            // nothing.
            val current = userDao.getUser(uid) ?: return@withContext
            // copy keeps every other field of the user, so only the membership fields and
            // updatedAt change.
            userDao.updateUser(
                current.copy(
                    memberLevel = "free",
                    aiMinutesTotal = 0,
                    aiMinutesUsed = 0,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * 同步用户云端会员数据
     */
    suspend fun syncFromCloud() {
        val backend = BackendFactory.backend
        // The backend's API client token is used first; CloudService.authToken is used only when
        // the backend, its client or its token is null.
        val token = backend?.apiClient?.authToken ?: CloudService.authToken
        // With an empty token the whole sync is skipped, including the subscription refresh.
        if (token.isEmpty()) return
        try {
            SubscriptionManager.refresh()
            // This runs only if refresh did not throw, so a failed refresh leaves the loaded state
            // as it was.
            loadState()
        } catch (e: Exception) {
            Log.e("MemberManager", "Failed to sync member state from cloud: ${e.message}")
        }
    }
    
    /**
     * 实时上传单条消息到云端
     */
    private suspend fun uploadMessageToCloudRequest(message: com.raltero.app.data.Message) {
        withContext(Dispatchers.IO) {
            try {
                val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                
                // 使用消息携带的 sessionId
                val targetSessionId = message.sessionId
                
                // 通过 backend 接口保存消息
                val msgData = mapOf(
                    "id" to message.id,
                    "role" to message.role,
                    "content" to message.content,
                    "time" to message.time,
                    "timeText" to message.timeText,
                    "speakerId" to message.speakerId,
                    "originalRole" to message.originalRole,
                    "startMs" to message.startMs,
                    "endMs" to message.endMs
                )
                // Unlike uploadToCloud, this map also carries speakerId, originalRole, startMs and
                // endMs.
                backend.saveMessage(targetSessionId, msgData)
                Log.d("MemberManager", "Real-time upload message ${message.id} to cloud OK")
            } catch (e: Exception) {
                Log.e("MemberManager", "Failed to upload message to cloud: ${e.message}")
            }
        }
    }
    
    /**
     * 将本地会话消息上传到云端
     */
    suspend fun uploadToCloud(messages: List<com.raltero.app.data.Message>, sessionId: String) {
        withContext(Dispatchers.IO) {
            for (msg in messages) {
                try {
                    // The backend is looked up again for each message inside the try, so a failure
                    // affects only that message and the loop continues.
                    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                    val msgData = mapOf(
                        "id" to msg.id,
                        "role" to msg.role,
                        "content" to msg.content,
                        "time" to msg.time,
                        "timeText" to msg.timeText
                    )
                    backend.saveMessage(sessionId, msgData)
                } catch (e: Exception) {
                    Log.e("MemberManager", "Failed to upload message ${msg.id}: ${e.message}")
                }
            }
            
            // The count is messages.size, so it also includes messages whose upload failed.
            Log.i("MemberManager", "Uploaded ${messages.size} messages for session $sessionId to cloud")
        }
    }
}
