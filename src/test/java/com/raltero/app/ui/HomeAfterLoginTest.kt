package com.raltero.app.ui

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
import com.raltero.app.viewmodel.AuthViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A new user signs in on the login route (captcha, SMS code, role step against the backend
 * stand-in) and the app's navigation graph takes them to the home route's screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HomeAfterLoginTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun signedInUserLandsOnHome() {
        StandIns.pointAppAtBackend()
        val host = ScreenHost {
            val size = WindowSizeClass.calculateFromSize(DpSize(411.dp, 891.dp))
            CompositionLocalProvider(LocalWindowSizeClass provides size) { AppNavigation() }
        }
        host.settle(10) { "登录 / 注册" in host.texts() }
        assertTrue(host.texts().toString(), "登录 / 注册" in host.texts())

        // The graph's own AuthViewModel (activity-scoped), driven through the sign-in steps.
        val vm = ViewModelProvider(host.activity)[AuthViewModel::class.java]
        val phone = "13800138011"
        vm.loadCaptcha()
        host.settle(20) { vm.uiStateFlow.value.captchaToken.isNotBlank() }
        vm.updateInput(StandIns.backend.captchaText(vm.uiStateFlow.value.captchaToken))
        vm.sendSmsCode(phone)
        host.settle(20) { StandIns.backend.lastSmsCode(phone) != null }
        vm.phoneSmsLogin(phone, StandIns.backend.lastSmsCode(phone))
        host.settle(20) { vm.uiStateFlow.value.needRoleSelection }
        vm.completeRegistration("client", "", phone)
        host.settle(20) { host.texts().any { it.startsWith("你好，") } }

        val texts = host.texts()
        val nickname = vm.uiStateFlow.value.user!!.nickname
        assertTrue(texts.toString(), "你好，$nickname" in texts && "最近会话" in texts)
        assertFalse(texts.toString(), "登录 / 注册" in texts)
    }
}
