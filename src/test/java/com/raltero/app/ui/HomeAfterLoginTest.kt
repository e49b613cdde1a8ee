package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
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

    @Test
    fun signedInUserLandsOnHome() {
        StandIns.pointAppAtBackend()
        val host = SignedInUser.app()
        host.settle(10) { "登录 / 注册" in host.texts() }
        assertTrue(host.texts().toString(), "登录 / 注册" in host.texts())

        val vm = SignedInUser.signInOn(host, StandIns.backend, "13800138011")
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }

        val texts = host.laidOutTexts()
        val nickname = vm.uiStateFlow.value.user!!.nickname
        assertTrue(texts.toString(), "你好，$nickname" in texts)
        assertFalse(texts.toString(), "登录 / 注册" in texts)
        host.scrollTo("最近会话")
        assertTrue(host.laidOutTexts().toString(), "最近会话" in host.laidOutTexts())
    }
}
