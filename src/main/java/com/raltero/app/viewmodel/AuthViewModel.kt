/*
 * Keeps the login session for the app. On creation it restores the saved user and token from
 * DataStore, or from a one-shot pending flag in SharedPreferences. It also handles SMS-code login,
 * registration, passwordless or fingerprint re-login, captcha loading, profile edits and logout.
 * Every path writes into one MutableStateFlow of AuthUiState that screens observe. A full login
 * stores the user in Room, persists its profile keys, records the login time in a device ledger,
 * pushes the user id into BackendFactory.backend, CloudService and MemberManager, then sets
 * isLoggedIn and refreshes admin config. The stored last-login time decides whether the next
 * launch offers SMS, direct or fingerprint login.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.DownloadSaver
import com.raltero.app.FeatureFlags
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.util.DocumentScanUtils.INSTANCE as TokenCipher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Immutable screen state whose defaults describe a logged-out, idle screen with no message, a
 * countdown of 0 and forgotStep 0.
 */
data class AuthState(
    val isLoggedIn: Boolean = false,
    val user: User? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val countdown: Int = 0,
    val showForgotPassword: Boolean = false,
    val forgotStep: Int = 0
)

/**
 * Extends AndroidViewModel so it can reach the Application's database, auth DataStore and system
 * settings. All asynchronous work runs in viewModelScope and is cancelled when the view model is
 * cleared.
 */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the Application to be RalteRoApp; any other Application class throws
     * ClassCastException when the view model is constructed.
     */
    internal val database = (application as RalteRoApp).database
    private val dataStore = application.authDataStore
    /**
     * Becomes the key of this device in the device ledger and is sent as the device serial on
     * register and login. It falls back to "unknown" when ANDROID_ID is null or unreadable.
     */
    internal val deviceId: String = try {
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
    } catch (e: Exception) { "unknown" }
    internal val deviceModel: String = try {
        Build.MODEL ?: "unknown"
    } catch (e: Exception) { "unknown" }
    /**
     * Evaluated once at construction, so a fingerprint enrolled while this view model lives does
     * not change the offered login method until it is recreated.
     */
    private val fingerprintAvailable: Boolean = try {
        BiometricManager.from(application).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    } catch (e: Exception) { false }

    private val _uiState = MutableStateFlow(AuthUiState())
    val uiStateFlow: StateFlow<AuthUiState> = _uiState.asStateFlow()
    /**
     * Exposes the same flow as uiStateFlow but writable, so callers holding this reference can
     * change state directly; uiStateFlow is the read-only view of it.
     */
    val uiState: MutableStateFlow<AuthUiState> = _uiState
    private val context = application.applicationContext

    init {
        // Restore runs asynchronously after construction, so observers first see the initial
        // AuthUiState and the restored values arrive later.
        viewModelScope.launch {
            try {
                restoreLoginState()
            } catch (e: Throwable) {
                Log.e("AuthViewModel", "restoreLoginState failed: ${e.message}", e)
                // 损坏数据清除，下次走登录
                try { dataStore.edit { it.clear() } } catch (_: Exception) {}
                // After a failed restore the whole auth DataStore is wiped and the user id is
                // blanked in the backend and CloudService, so the app starts from an SMS login.
                BackendFactory.backend?.setUserId("")
                CloudService.userId = ""
                // Replaces the state outright rather than copying it, dropping anything a partly
                // finished restore had already written.
                _uiState.value = AuthUiState(checkingDevice = false, freeLoginMethod = "sms")
            } finally {
                // Runs on success, early return and failure alike, so checkingDevice is always
                // cleared once the restore attempt ends.
                _uiState.update { it.copy(checkingDevice = false) }
            }
        }
    }

    /**
     * Missing or mistyped fields take defaults. For example, sessionQuota of 5.0 becomes 5, and an
     * absent sessionQuota becomes 3; an absent memberLevel becomes "trial".
     */
    private fun mapToUser(data: Map<*, *>): User = User(
        id = data["userId"] as? String ?: "",
        nickname = data["nickname"] as? String ?: "用户",
        phone = data["phone"] as? String ?: "",
        role = data["role"] as? String ?: "professional",
        professionName = data["professionName"] as? String ?: "",
        wechatOpenid = data["wechatOpenid"] as? String ?: "",
        memberLevel = data["memberLevel"] as? String ?: "trial",
        sessionQuota = (data["sessionQuota"] as? Number)?.toInt() ?: 3,
        deviceModel = data["deviceModel"] as? String ?: "",
        deviceSN = data["deviceSN"] as? String ?: "",
    )

    /**
     * Has three outcomes: logged in via the pending dev flag, logged in via a restored token
     * inside the free-login window, or not logged in with a user and login method prepared for the
     * login screen.
     */
    private suspend fun restoreLoginState() {
        val prefs: Preferences = try {
            dataStore.data.first()
        } catch (e: Exception) {
            Log.w("AuthViewModel", "DataStore read failed, clearing corrupt auth state: ${e.message}")
            try { dataStore.edit { it.clear() } } catch (_: Exception) {}
            _uiState.update { it.copy(freeLoginMethod = "sms") }
            return
        }
        val savedUserId: String? = prefs[UserPreferenceKeys.userId]

        // SP 标志一次性防死循环（DataStore 竞态绕过）
        val devFlagsRestore = getApplication<Application>().getSharedPreferences("dev_flags", Context.MODE_PRIVATE)
        val isDevLogin = devFlagsRestore.getBoolean("dev_login_pending", false)
        // The flag is cleared before anything else in this branch, so a throw later in the branch
        // still leaves the next launch on the normal path.
        if (isDevLogin) {
            try { devFlagsRestore.edit().putBoolean("dev_login_pending", false).apply() } catch (e: Exception) {}
            // 恢复设备登录 token（SP 是内存读取，同步安全）
            val devToken = devFlagsRestore.getString("dev_token", "") ?: ""
            val devUserId = devFlagsRestore.getString("dev_user_id", "") ?: ""
            if (devToken.isNotEmpty() && devUserId.isNotEmpty()) {
                try {
                    (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).setToken(devToken)
                    BackendFactory.backend?.setUserId(devUserId)
                    CloudService.userId = devUserId
                } catch (_: Exception) {}
            }

            var localUser: User? = null
            // The local lookup uses the id saved in DataStore, while the fallback user and the
            // cloud sync below use the id from SharedPreferences.
            if (savedUserId != null) {
                try {
                    localUser = database.userDao().getUser(savedUserId)
                } catch (e: Exception) {
                    Log.e("AuthViewModel", "getUser failed: ${e.message}")
                }
            }

            // With no local record, a minimal user is built with the dev user id and role "admin".
            val resolvedLocal = localUser ?: User(
                id = devUserId, nickname = "用户", phone = "", role = "admin",
            )
            try {
                DownloadSaver.defaultMode = resolvedLocal.role
            } catch (_: Exception) {}
            // This branch logs in without checking the free-login window or whether a token was
            // restored.
            _uiState.update { it.copy(isLoggedIn = true, user = resolvedLocal, needRoleSelection = false) }
            try { syncCloudUserState(devUserId) } catch (_: Exception) {}
            return
        }

        // No saved id means nobody has logged in on this install, or they logged out, so only SMS
        // login is offered.
        if (savedUserId == null) {
            _uiState.update { it.copy(freeLoginMethod = "sms") }
            return
        }

        // Stays false if restoring throws, which later forces the non-logged-in branch.
        var tokenRestored = false
        try {
            tokenRestored = restoreAuthToken()
        } catch (e: Exception) {
            Log.e("AuthViewModel", "restoreAuthToken exception: ${e.message}")
        }
        try {
            BackendFactory.backend?.setUserId(savedUserId)
            CloudService.userId = savedUserId
        } catch (_: Exception) {}

        val localUser: User? = try {
            database.userDao().getUser(savedUserId)
        } catch (e: Exception) {
            Log.w("AuthViewModel", "getUser($savedUserId) failed: ${e.message}")
            null
        }

        // 本地库无记录时用 DataStore 中的资料重建
        val user: User = localUser ?: try {
            // Rebuilds the user from the profile keys that saveLoginState wrote, and inserts it so
            // the next launch finds it in Room. Here memberLevel defaults to "free".
            val rebuilt = User(
                id = savedUserId,
                nickname = prefs[UserPreferenceKeys.nickname] ?: "用户",
                phone = prefs[UserPreferenceKeys.phone] ?: "",
                role = prefs[UserPreferenceKeys.role] ?: "professional",
                professionName = prefs[UserPreferenceKeys.professionName] ?: "",
                wechatOpenid = prefs[UserPreferenceKeys.wechatOpenid] ?: "",
                memberLevel = prefs[UserPreferenceKeys.memberLevel] ?: "free",
            )
            database.userDao().insertUser(rebuilt)
            rebuilt
        } catch (e: Exception) {
            Log.e("AuthViewModel", "rebuild user from DataStore failed: ${e.message}")
            // If the rebuild or insert throws, a minimal user is kept in memory only, still
            // carrying the saved phone.
            User(
                id = savedUserId, nickname = "用户", phone = prefs[UserPreferenceKeys.phone] ?: "", role = "professional",
            )
        }

        val loginMethod = try {
            // Any failure here degrades to SMS rather than aborting the restore.
            computeFreeLoginMethod()
        } catch (e: Exception) {
            Log.e("AuthViewModel", "computeFreeLoginMethod failed: ${e.message}")
            "sms"
        }

        // Auto-login needs both a restored token and a method other than SMS. For example, with
        // freeLoginDays of 7 and a last login 10 days ago, the method is "sms" and the user is
        // only prefilled.
        if (tokenRestored && loginMethod != "sms") {
            try {
                DownloadSaver.defaultMode = user.role
            } catch (_: Exception) {}
            _uiState.update {
                it.copy(
                    isLoggedIn = true,
                    user = user,
                    needRoleSelection = false,
                    hasLocalAccount = true,
                    freeLoginMethod = loginMethod,
                )
            }
            try { syncCloudUserState(savedUserId) } catch (_: Exception) {}
        } else {
            // Keeps the user and hasLocalAccount so the screen can offer direct or fingerprint
            // login, which later use this user's id.
            _uiState.update {
                it.copy(user = user, hasLocalAccount = true, freeLoginMethod = loginMethod)
            }
        }
    }

    private suspend fun computeFreeLoginMethod(): String {
        // Reads DataStore afresh rather than reusing the caller's snapshot.
        val prefs = dataStore.data.first()
        val userId = prefs[UserPreferenceKeys.userId]
        if (userId.isNullOrEmpty()) return "sms" // 未注册用户
        // A missing lastLoginAt counts as 0, which is never inside the window and so yields SMS.
        val lastLoginAt = prefs[UserPreferenceKeys.lastLoginAt] ?: 0L
        val now = System.currentTimeMillis()
        val adminConfig = AdminConfigManager
        // The window is freeLoginDays times 24 here, then times 60*60*1000 below. For example, 7
        // days becomes 168, then 604,800,000 ms.
        val freeDays = adminConfig.freeLoginDays.toLong() * 24
        // A lastLoginAt later than now gives a negative difference, which counts as inside the
        // window.
        val isFreeLoginPeriod = lastLoginAt > 0 && (now - lastLoginAt) <= (freeDays * 60 * 60 * 1000)
        return when {
            !isFreeLoginPeriod -> "sms"
            // Fingerprint is offered only when the admin config allows it and the device could
            // authenticate at construction; otherwise a valid window yields "direct".
            adminConfig.allowFingerprintLogin && fingerprintAvailable -> "fingerprint"
            else -> "direct"
        }
    }

    /** Stores the last login time and records this device in the device ledger. */
    internal suspend fun recordSuccessfulLogin() {
        val now = System.currentTimeMillis()
        // Sits outside the try, so a DataStore write failure propagates to the caller, whereas
        // ledger failures are only logged.
        dataStore.edit { it[UserPreferenceKeys.lastLoginAt] = now }
        try {
            val ledger = loadDeviceLedger().toMutableMap()
            ledger[deviceId] = now
            // Clamped to at least 1. For example, the ledger {A:100, B:300, C:200} with a max of 2
            // keeps B and C; this device, stamped with now, normally has the newest time and
            // survives.
            val maxDevices = AdminConfigManager.maxDeviceCount.let { if (it >= 1) it else 1 }
            val trimmed = ledger.entries
                .sortedByDescending { it.value }
                .take(maxDevices)
                .associate { it.key to it.value }
            saveDeviceLedger(trimmed)
        } catch (e: Exception) {
            Log.e("AuthViewModel", "recordSuccessfulLogin ledger failed: ${e.message}")
        }
    }

    private suspend fun loadDeviceLedger(): Map<String, Long> {
        // Blank or missing text gives an empty ledger. Malformed JSON or a non-numeric value also
        // gives an empty map, so the next save rewrites the ledger from this device alone.
        val raw = dataStore.data.first()[UserPreferenceKeys.deviceLedger] ?: ""
        if (raw.isBlank()) return emptyMap()
        return try {
            val json = JSONObject(raw)
            val ledger = LinkedHashMap<String, Long>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                ledger[key] = json.getLong(key)
            }
            ledger
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private suspend fun saveDeviceLedger(ledger: Map<String, Long>) {
        // Rewrites the whole ledger key, so entries absent from the map are dropped.
        val json = JSONObject()
        for ((key, value) in ledger) {
            json.put(key, value)
        }
        dataStore.edit { it[UserPreferenceKeys.deviceLedger] = json.toString() }
    }

    internal suspend fun refreshAsrConfig() {
        try {
            // The loaded config is only logged here; exceptions are swallowed so the sibling
            // refreshes launched alongside are unaffected.
            val config = AsrEngineFactory.loadAsrConfigAsync(getApplication())
            Log.i(
                "AuthViewModel",
                "ASR config reloaded: xingchenEnabled=${config.xingchenAsrEnabled}, ready=${config.isXingchenAsrReady()}",
            )
        } catch (e: Exception) {
            Log.e("AuthViewModel", "ASR config reload failed: ${e.message}")
        }
    }

    internal suspend fun refreshTtsConfig() {
        try {
            // Like the ASR refresh, it only logs the loaded config and never throws.
            val config = com.raltero.app.engine.tts.TtsConfigLoader.loadConfig(getApplication())
            Log.i("AuthViewModel", "TTS config reloaded: xingchenEnabled=${config.xingchenTtsEnabled}")
        } catch (e: Exception) {
            Log.e("AuthViewModel", "TTS config reload failed: ${e.message}")
        }
    }

    internal suspend fun refreshFeatureFlags() {
        try {
            try {
                // Copies the paywall switch from the admin config into FeatureFlags, so it
                // reflects whatever AdminConfigManager holds when this runs.
                FeatureFlags.paywallEnabled = AdminConfigManager.paywallEnabled
                AdminConfigManager.onlinePaymentEnabled
                AdminConfigManager.newOnboardingEnabled
            } catch (_: Exception) {}
            Log.i("AuthViewModel", "FeatureFlags refreshed: paywall=${FeatureFlags.paywallEnabled}")
        } catch (e: Exception) {
            Log.e("AuthViewModel", "FeatureFlags refresh failed: ${e.message}")
        }
    }

    internal suspend fun refreshSubscription() {
        try {
            // The subscription loads before the member state syncs from the cloud. Both values are
            // then read back only for the log line.
            SubscriptionManager.loadSubscription()
            MemberManager.syncFromCloud()
            val subscribed = SubscriptionManager.currentSubscription()?.subscribed
            val memberLevel = MemberManager.stateFlow.value.memberLevel
            Log.i("AuthViewModel", "Subscription loaded: subscribed=$subscribed, memberLevel=$memberLevel")
        } catch (e: Exception) {
            Log.e("AuthViewModel", "Subscription load failed: ${e.message}")
        }
    }

    internal suspend fun syncAdminConfigAfterLogin() {
        try {
            // Falls back to a new CtyunBackendAdapter when no backend is registered.
            val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            AdminConfigManager.syncFromCloud(backend, getApplication())
            Log.i("AuthViewModel", "Admin config synced after login: ${AdminConfigManager.categoryCount} categories")
        } catch (e: Exception) {
            Log.e("AuthViewModel", "Admin config sync after login failed: ${e.message}")
        }
        // 后台刷新功能开关、订阅与语音配置
        coroutineScope {
            launch { refreshFeatureFlags() }
            launch { refreshSubscription() }
            launch { refreshAsrConfig() }
            launch { refreshTtsConfig() }
        }
    }

    fun devLoginComplete(user: User) {
        // Only persists the profile keys and role; it does not change uiState, the ledger or the
        // backend user id.
        viewModelScope.launch {
            saveLoginState(user)
        }
    }

    /** 免密一键登录 */
    fun directLogin() {
        // Needs a user with a non-empty id already in state, as restoreLoginState sets in its
        // non-logged-in branch; otherwise it does nothing.
        val user = _uiState.value.user ?: return
        if (user.id.isEmpty()) return
        viewModelScope.launch { runDirectLogin(user) }
    }

    /** 指纹认证命中时触发一键登录 */
    fun fingerprintLogin(): Boolean {
        // Returning true only means the login coroutine was started, not that login succeeded.
        val user = _uiState.value.user ?: return false
        if (user.id.isEmpty()) return false
        viewModelScope.launch { runFingerprintLogin(user) }
        return true
    }

    fun sendSmsCode(phone: String) {
        viewModelScope.launch { sendSmsCodeBody(phone) }
    }

    fun loadCaptcha() {
        viewModelScope.launch {
            // Up to three attempts with one second between them and no wait after the last. A
            // success counts only when a non-blank token comes back; a blank image is accepted.
            _uiState.update { it.copy(captchaLoading = true) }

            var attempts = 0
            while (attempts < 3) {
                try {
                    val client = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                    val result = client.getCaptcha()
                    if (result.isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        val data = result.getOrNull() as? Map<String, Any>
                        val token = data?.get("captchaToken") as? String ?: ""
                        val image = data?.get("captchaImage") as? String ?: ""
                        if (token.isNotBlank()) {
                            _uiState.update {
                                it.copy(
                                    captchaToken = token,
                                    captchaImage = image,
                                    captchaInput = "",
                                    captchaLoading = false,
                                )
                            }
                            return@launch
                        }
                    }
                    // A successful response without a token logs nothing and simply retries.
                    val ex = result.exceptionOrNull()
                    if (ex != null) {
                        Log.w("AuthViewModel", "loadCaptcha failed (attempt ${attempts + 1}/3): ${ex.message}")
                    }
                } catch (e: Exception) {
                    Log.w("AuthViewModel", "loadCaptcha exception (attempt ${attempts + 1}/3): ${e.message}")
                }

                attempts++
                if (attempts < 3) {
                    delay(1000L)
                }
            }

            // After three failures only the loading flag is cleared; any earlier token and image
            // stay in state.
            _uiState.update { it.copy(captchaLoading = false) }
            Log.w("AuthViewModel", "loadCaptcha: 3 次重试均失败")
        }
    }

    fun loginWithUser(user: User) {
        viewModelScope.launch {
            // Order matters: the user row and profile keys are written and the login time is
            // recorded before ids are pushed to the backend and the state flips to logged in.
            database.userDao().insertUser(user)
            saveLoginState(user)
            recordSuccessfulLogin()
            BackendFactory.backend?.setUserId(user.id)
            CloudService.userId = user.id
            MemberManager.setUserId(user.id)
            _uiState.update { it.copy(isLoggedIn = true, user = user, loading = false) }

            // Runs after isLoggedIn is set, so the UI updates first while this coroutine waits for
            // the config refreshes.
            syncAdminConfigAfterLogin()
        }
    }

    /** 更新图形验证码输入 */
    fun updateInput(input: String) {
        // Only the typed captcha text changes; token and image stay as loaded.
        _uiState.update { it.copy(captchaInput = input) }
    }

    /** 短信验证码登录；无本地记录时转入注册 */
    fun phoneSmsLogin(phone: String, verifyCode: String) {
        viewModelScope.launch { runPhoneSmsLogin(phone, verifyCode) }
    }

    /**
     * 注册新用户：有手机号时先尝试云端注册，失败则使用本地生成的用户 ID，随后写入本地数据库并完成登录。
     */
    fun completeRegistration(role: String, professionName: String, phone: String) {
        val nickname = "用户"
        val wechatOpenid = ""
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true, error = null) }

            try {
                // 尝试云端注册
                var cloudUserId = "user_${System.currentTimeMillis()}"
                var memberLevel = "free"

                // Without a phone, no cloud call is made, so no token is saved and the backend
                // user id is not set here.
                if (phone.isNotEmpty()) {
                    // 带手机号才尝试云端注册
                    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                    val result = backend.register(
                        phone = phone,
                        nickname = nickname,
                        deviceModel = deviceModel,
                        deviceSn = deviceId
                    )

                    result.onSuccess { data ->
                        cloudUserId = data["userId"] as? String ?: "user_${System.currentTimeMillis()}"
                        memberLevel = data["memberLevel"] as? String ?: "free"
                        // 写入 BackendFactory.backend 和 CloudService
                        BackendFactory.backend?.setUserId(cloudUserId)
                        com.raltero.app.cloud.CloudService.userId = cloudUserId
                        saveAuthToken(data["token"] as? String ?: "")
                        Log.d("AuthViewModel", "云端注册成功: userId=$cloudUserId")
                    }
                    result.onFailure { e ->
                        Log.w("AuthViewModel", "云端注册失败，使用本地注 ${e.message}")
                        cloudUserId = "user_${System.currentTimeMillis()}"
                    }
                } else {
                    cloudUserId = "user_${System.currentTimeMillis()}"
                }

                // The starting quota is whatever the admin config holds at registration time.
                val initialQuota = AdminConfigManager.newSessionQuota
                val user = User(
                    id = cloudUserId,
                    nickname = nickname,
                    phone = phone,
                    role = role,
                    professionName = professionName,
                    wechatOpenid = wechatOpenid,
                    memberLevel = memberLevel,
                    sessionQuota = initialQuota,
                    deviceModel = deviceModel,
                    deviceSN = deviceId
                )

                // 保存到本地数据库
                database.userDao().insertUser(user)
                // Same order as loginWithUser: Room row, profile keys, login time, then member id
                // and state.
                saveLoginState(user)
                recordSuccessfulLogin()

                // 设置 MemberManager
                MemberManager.setUserId(cloudUserId)

                _uiState.update {
                    it.copy(
                        isLoggedIn = true,
                        needRoleSelection = false,
                        user = user,
                        loading = false
                    )
                }
                syncAdminConfigAfterLogin()
            } catch (e: Exception) {
                // Any exception, including a failed database insert, ends here with loading
                // cleared and the message appended to the error text.
                Log.e("AuthViewModel", "注册异常: ${e.message}")
                _uiState.update {
                    it.copy(
                        error = "注册失败${e.message}",
                        loading = false
                    )
                }
            }
        }
    }

    /** 拉取云端用户资料并写入本地 */
    fun syncCloudUserState(userId: String) {
        viewModelScope.launch {
            try {
                // A null response ends silently. Otherwise the cloud record, with mapToUser
                // defaults for missing fields, overwrites the local row and the user in state.
                val data = CloudService.fetchUserState(userId) ?: return@launch
                val cloudUser = mapToUser(data)
                database.userDao().insertUser(cloudUser)
                _uiState.value = _uiState.value.copy(user = cloudUser)
            } catch (e: Exception) {
                Log.w("AuthViewModel", "syncCloudUserState failed: ${e.message}")
            }
        }
    }

    private suspend fun restoreAuthToken(): Boolean {
        // A missing key is passed to decrypt as an empty string. Only a non-empty decrypted token
        // is applied.
        val stored = dataStore.data.first()[UserPreferenceKeys.authToken] ?: ""
        val token = TokenCipher.decrypt(stored)
        if (token.isNotEmpty()) {
            try {
                (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).setToken(token)
                Log.i("AuthViewModel", "auth token restored from DataStore (len=${token.length})")
                // Returns true only when setToken completes without throwing; any other path
                // returns false.
                return true
            } catch (e: Exception) {
                Log.e("AuthViewModel", "restoreAuthToken failed: ${e.message}")
            }
        }
        return false
    }

    internal suspend fun saveAuthToken(token: String) {
        // An empty token is ignored, leaving any previously stored token in place.
        if (token.isNotEmpty()) {
            dataStore.edit { it[UserPreferenceKeys.authToken] = TokenCipher.encrypt(token) }
            Log.i("AuthViewModel", "auth token saved to DataStore")
        }
    }

    /**
     * The seven profile keys (saveLoginStateEdit) that a later rebuild from DataStore reads back.
     */
    internal suspend fun saveLoginState(user: User) {
        // All profile keys are written in one DataStore transaction. defaultMode is set only after
        // the write completes, so a failed write leaves the previous mode.
        dataStore.edit(saveLoginStateEdit(user))
        // Sync role to DownloadSaver
        DownloadSaver.defaultMode = user.role
    }

    /**
     * Defaults describe a logged-out, non-guest account screen with no dialogs open and no code
     * sent.
     */
    data class AccountUiState(
        val isLoggedIn: Boolean = false,
        val currentUser: User? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
        val emailCodeSent: Boolean = false,
        val emailCountdown: Int = 0,
        val currentBirthDate: String? = null,
        val currentTimezone: String? = null,  // 当前时区
        val showBirthDateDialog: Boolean = false,
        val isGuestMode: Boolean = false,  // 游客模式标志
        val showLoginDialog: Boolean = false,  // 显示登录确认对话框
        val loginActionDescription: String = "" // 登录确认对话框的描述
    )

    /**
     * Serialises usage increments so each one reads the count left by the previous one. Without
     * it, two quick calls could read the same count and one increment would be lost.
     */
    private val sessionUsageMutex = Mutex()

    fun incrementSessionUsage() {
        viewModelScope.launch {
            sessionUsageMutex.withLock {
                // Returning from inside withLock still releases the mutex.
                val current = _uiState.value.user ?: return@launch
                val updated = current.copy(
                    sessionUsedThisMonth = current.sessionUsedThisMonth + 1,
                    updatedAt = System.currentTimeMillis(),
                )
                database.userDao().updateUser(updated)
                saveLoginState(updated)
                _uiState.update { it.copy(user = updated) }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // 通知后端注销
            val logoutResult = SubscriptionManager.markLogout()
            if (logoutResult.isFailure) {
                Log.w("AuthViewModel", "后端logout标记失败: ${logoutResult.exceptionOrNull()?.message}")
            } else {
                Log.d("AuthViewModel", "后端logout标记成功")
            }

            // Removes the eight profile and token keys but keeps lastLoginAt and the device
            // ledger. With userId gone, the next launch offers SMS.
            dataStore.edit { prefs ->
                prefs.remove(UserPreferenceKeys.authToken)
                prefs.remove(UserPreferenceKeys.nickname)
                prefs.remove(UserPreferenceKeys.role)
                prefs.remove(UserPreferenceKeys.professionName)
                prefs.remove(UserPreferenceKeys.memberLevel)
                prefs.remove(UserPreferenceKeys.phone)
                prefs.remove(UserPreferenceKeys.wechatOpenid)
                prefs.remove(UserPreferenceKeys.userId)
            }
            BackendFactory.backend?.setUserId("")
            CloudService.userId = ""
            (BackendFactory.backend as? CtyunBackendAdapter)?.setToken("")
            DownloadSaver.defaultMode = "professional"
            // Only the login flag and user change; other fields such as the login method stay as
            // they were.
            _uiState.update { it.copy(isLoggedIn = false, user = null) }
        }
    }

    fun phoneLogin(phone: String, verifyCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true, error = null) }
            try {
                // Codes shorter than 4 characters are rejected before any network call.
                if (verifyCode.length < 4) {
                    _uiState.update { it.copy(loading = false, error = "验证码格式不正确") }
                    return@launch
                }
                // The code is checked by the backend before any login, as in runPhoneSmsLogin
                val verified = (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG))
                    .verifySmsCode(phone, verifyCode, deviceModel, deviceId).getOrNull() ?: emptyMap()
                // An explicit verified flag decides; without one, a non-empty userId counts as
                // verified, and a failed call becomes an empty map and is rejected. For example,
                // {"verified": false, "userId": "u1"} is rejected, while {"userId": "u1"} is
                // accepted.
                if ((verified["verified"] as? Boolean ?: (verified["userId"] as? String)?.isNotEmpty()) != true) {
                    _uiState.update { it.copy(loading = false, error = "验证码错误或已过期") }
                    return@launch
                }

                // A user already stored for this phone is logged in from the local record without
                // a cloud login call.
                var user = database.userDao().getUserByPhone(phone)

                if (user != null) {
                    saveLoginState(user)
                    BackendFactory.backend?.setUserId(user.id)
                    CloudService.userId = user.id
                    MemberManager.setUserId(user.id)
                    _uiState.update { it.copy(loading = false, isLoggedIn = true, user = user) }
                    return@launch
                }

                // Unknown locally: register/log in through the cloud backend
                val result = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                val context = result.login(phone, deviceModel, deviceId)
                // A failed cloud login clears loading but sets no error message.
                if (context.isFailure) {
                    Log.w("AuthViewModel", "云端登录失败: ${context.exceptionOrNull()?.message}")
                    _uiState.update { it.copy(loading = false) }
                    return@launch
                }
                val data = context.getOrNull() ?: emptyMap()
                val userId = (data["userId"] as? String) ?: ""
                if (userId.isEmpty()) {
                    _uiState.update { it.copy(loading = false) }
                    return@launch
                }

                // From here the order matches registration: Room row, profile keys, token, login
                // time, then ids and state.
                user = buildUser(data)
                database.userDao().insertUser(user)
                saveLoginState(user)
                saveAuthToken(data["token"] as? String ?: "")
                recordSuccessfulLogin()
                BackendFactory.backend?.setUserId(userId)
                CloudService.userId = userId
                MemberManager.setUserId(userId)
                _uiState.update { it.copy(loading = false, isLoggedIn = true, user = user) }

            } catch (e: Exception) {
                Log.e("AuthViewModel", "登录异常: ${e.message}")
                _uiState.update { it.copy(loading = false, error = "登录失败：${e.message}") }
            }
        }
    }

    internal fun buildUser(data: Map<String, Any?>): User {
        // A missing userId gets a random UUID. Only five values reach the User: id, phone,
        // nickname, memberLevel and memberExpireAt, which is filled from the numeric memberExpiry.
        val id = (data["userId"] as? String) ?: java.util.UUID.randomUUID().toString()
        val phone = (data["phone"] as? String) ?: ""
        val nickname = (data["nickname"] as? String) ?: "知语通用户"
        val membershipLevel = (data["membershipLevel"] as? String) ?: "free"
        val membershipTierText = (data["membershipTier"] as? String) ?: "免费用户"
        val level = (data["level"] as? String) ?: "普通用户"
        val points = (data["points"] as? Number)?.toInt() ?: 0
        val memberExpiry = (data["memberExpiry"] as? Number)?.toLong() ?: 0L
        val memberExpireAt = (data["memberExpireAt"] as? String) ?: ""
        val isMember = (data["isMember"] as? Boolean) ?: false
        val memberCountdown = (data["memberCountdown"] as? String) ?: ""

        return User(
            id = id,
            phone = phone,
            nickname = nickname,
            memberLevel = membershipLevel,
            memberExpireAt = memberExpiry
        )
    }

    // ========== 微信登录 ==========
    fun wechatLogin() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true, error = null) }
            try {
                val openid = "wx_" + System.currentTimeMillis()
                val user = database.userDao().getUserByOpenid(openid)
                // With no stored user for this openid, only the loading flag is cleared and no
                // error is shown.
                if (user == null) {
                    _uiState.update { it.copy(loading = false) }
                    return@launch
                }
                saveLoginState(user)

                // 将 userId 同步到后端适配器、CloudService 与 MemberManager
                val id = user.id
                // Pushes the id to the backend, CloudService and MemberManager before the state
                // flips, as the other login paths do.
                BackendFactory.backend?.setUserId(id)
                CloudService.userId = id
                MemberManager.setUserId(user.id)

                _uiState.update { it.copy(isLoggedIn = true, user = user, loading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(loading = false, error = "微信登录失败：" + e.message) }
            }
        }
    }

    // ========== 更新用户 ==========
    fun updateUser(updater: (User) -> User) {
        viewModelScope.launch {
            val current = _uiState.value.user ?: return@launch
            // The updater gets the current snapshot. Its result is written to Room and DataStore
            // before it replaces the user in state, and a user-less state makes the call a no-op.
            val updatedUser = updater(current)
            database.userDao().updateUser(updatedUser)
            saveLoginState(updatedUser)
            _uiState.update { it.copy(user = updatedUser) }
        }
    }

}
