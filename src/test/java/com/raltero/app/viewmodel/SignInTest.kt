package com.raltero.app.viewmodel

import android.os.Looper
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import standin.backend.BillingTestData

/**
 * Sign-in of a new user against the backend stand-in, through AuthViewModel as the app builds it
 * (RalteRoApp's database and backend adapter): picture captcha, SMS code, then the role step; a
 * later start rebuilds the user from the saved sign-in when the local record is gone; a code that
 * the backend did not send signs no one in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SignInTest {

    companion object {
        // Before the app's classes load: the stand-in sets the properties that point the app at it.
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun newUserSignsInWithCaptchaAndSmsCode() {
        StandIns.pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val vm = AuthViewModel(app)
        val phone = "13800138000"
        awaitState(vm) { !it.checkingDevice }

        vm.loadCaptcha()
        val token = awaitState(vm) { it.captchaToken.isNotBlank() }.captchaToken
        vm.updateInput(StandIns.backend.captchaText(token))
        vm.sendSmsCode(phone)
        await { StandIns.backend.lastSmsCode(phone) != null }

        vm.phoneSmsLogin(phone, StandIns.backend.lastSmsCode(phone))
        awaitState(vm) { it.needRoleSelection }
        vm.completeRegistration("client", "", phone)
        val state = awaitState(vm) { it.isLoggedIn }

        val user = runBlocking { app.database.userDao().getUserByPhone(phone) }
        assertNotNull("the new user is in the Room database", user)
        assertEquals("client", user!!.role)
        assertEquals(user, state.user)
        assertTrue("the backend token is set", BackendFactory.backend!!.apiClient.accessToken.isNotBlank())
        assertEquals(user.id, CloudService.userId)

        // With the local record gone, the next start rebuilds it from the saved profile keys.
        runBlocking { app.database.userDao().deleteUser(user.id) }
        awaitState(AuthViewModel(app)) { !it.checkingDevice }
        await { runBlocking { app.database.userDao().getUser(user.id) } != null }
        assertEquals(phone, runBlocking { app.database.userDao().getUser(user.id) }!!.phone)
    }

    @Test
    fun phoneLoginWithACodeTheBackendDidNotSendStaysSignedOut() {
        StandIns.pointAppAtBackend()
        val phone = "13800138004"
        SignedInUser.registered(StandIns.backend, phone)
        val vm = AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp)
        awaitState(vm) { !it.checkingDevice }

        vm.phoneLogin(phone, "123456")
        val state = awaitState(vm) { it.isLoggedIn || it.error != null }
        assertFalse("signed in without the sent code", state.isLoggedIn)
        assertEquals("验证码错误或已过期", state.error)
    }

    @Test
    fun anExpiredTokenIsRenewedAtItsFirstExpiry() {
        StandIns.pointAppAtBackend()
        SignedInUser.signIn(StandIns.backend, "13800138002")
        // A client fresh from signing in on the same device, as at the next start.
        val app = BackendFactory.backend!!
        val be = CtyunBackendAdapter(app.baseUrl)
        runBlocking { be.login("13800138002", app.deviceModel, app.deviceSn) }.getOrThrow()
        // The backend lets every token lapse; the client's next request renews its own by device login.
        @Suppress("UNCHECKED_CAST")
        BillingTestData.rows(StandIns.backend, "tokens").forEach { (it as MutableMap<String, Any?>)["expiresAt"] = 0L }
        val result = runBlocking { be.checkAdminWhitelist() }
        assertTrue("${result.exceptionOrNull()}", result.isSuccess)
    }

    /** Runs the main looper (the view model's scope) until [done] holds, for at most 20 s. */
    private fun awaitState(vm: AuthViewModel, done: (AuthUiState) -> Boolean): AuthUiState {
        await { done(vm.uiStateFlow.value) }
        return vm.uiStateFlow.value
    }

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
