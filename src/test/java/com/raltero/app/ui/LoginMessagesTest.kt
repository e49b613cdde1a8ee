package com.raltero.app.ui

import android.provider.Settings
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.UserPreferenceKeys
import com.raltero.app.viewmodel.authDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The login screen's notices (sendSmsCodeBody, runPhoneSmsLogin): a malformed phone stops before
 * any code is sent, and signing in with the SMS code left empty after a code was sent is refused,
 * each with its message on the screen. A user known on this device signs in again with one tap (runDirectLogin, the backend's
 * deviceLogin), unless the backend asks for verification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginMessagesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun malformedPhoneShowsItsMessage() {
        val host = loginRoute()
        host.type("手机号", "1380013")
        host.click("获取验证码")
        host.settle(10) { "手机号格式不正确" in host.texts() }
        assertTrue(host.texts().toString(), "手机号格式不正确" in host.texts())
    }

    @Test
    fun emptyCodeAfterASentCodeShowsItsMessage() {
        // The button counts down 60 s after any tap (the malformed phone's too), so this starts afresh.
        val host = loginRoute()
        // A code sent first (the picture captcha as the user reads it), then 登录 / 注册 with the code field left empty.
        host.type("手机号", "13800138041")
        val vm = ViewModelProvider(host.activity)[AuthViewModel::class.java]
        host.settle(10) { vm.uiStateFlow.value.captchaToken.isNotBlank() }
        host.type("图片验证码", StandIns.backend.captchaText(vm.uiStateFlow.value.captchaToken))
        host.click("获取验证码")
        host.settle(10) { StandIns.backend.lastSmsCode("13800138041") != null }
        host.click("登录 / 注册")
        host.settle(10) { "登录失败：验证码错误" in host.texts() }
        assertTrue(host.texts().toString(), "登录失败：验证码错误" in host.texts())
    }

    @Test
    fun knownDeviceSignsInAgainWithOneTap() {
        // A device of its own: the backend finds the user by the device's id, which the other tests' users share.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-13800138043")
        val userId = SignedInUser.userId(SignedInUser.user(StandIns.backend, "13800138043"))
        val host = loginWithSavedUser()

        host.click("本机一键登录")
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        val state = ViewModelProvider(host.activity)[AuthViewModel::class.java].uiStateFlow.value
        assertTrue(state.isLoggedIn)
        assertEquals(userId, state.user?.id)
    }

    @Test
    fun deviceTheBackendDoesNotKnowIsAskedForTheSmsCode() {
        SignedInUser.user(StandIns.backend, "13800138044")
        // The saved sign-in now on a device the backend never bound: it answers needVerify.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "another-device")
        val host = loginWithSavedUser()

        host.click("本机一键登录")
        host.settle(10) { "本机登录已失效，请使用短信验证码登录" in host.texts() }
        assertTrue(host.texts().toString(), "本机登录已失效，请使用短信验证码登录" in host.texts())
        assertFalse(ViewModelProvider(host.activity)[AuthViewModel::class.java].uiStateFlow.value.isLoggedIn)
    }

    /** The login route of a new install (the auth DataStore, one per JVM, still holds an earlier test's sign-in). */
    private fun loginRoute(): com.raltero.app.docs.ScreenHost {
        StandIns.pointAppAtBackend()
        runBlocking { RuntimeEnvironment.getApplication().authDataStore.edit { it.clear() } }
        val host = SignedInUser.app()
        host.settle(10) { "登录 / 注册" in host.texts() }
        return host
    }

    /**
     * The app started again with the user's sign-in saved but its token gone, within the free-login
     * days: the login route with the one-tap control (the wide form passes it).
     */
    private fun loginWithSavedUser(): com.raltero.app.docs.ScreenHost {
        runBlocking { RuntimeEnvironment.getApplication().authDataStore.edit { it.remove(UserPreferenceKeys.authToken) } }
        val host = SignedInUser.app(DpSize(900.dp, 1200.dp))
        host.settle(10) { "本机一键登录" in host.texts() }
        assertTrue(host.texts().toString(), "本机一键登录" in host.texts())
        return host
    }
}
