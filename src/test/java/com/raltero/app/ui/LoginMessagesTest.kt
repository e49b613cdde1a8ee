package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login screen's notices (sendSmsCodeBody, runPhoneSmsLogin): a malformed phone stops before
 * any code is sent, and signing in with an empty SMS code is refused, each with its message on the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginMessagesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun malformedPhoneAndEmptyCodeShowTheirMessages() {
        StandIns.pointAppAtBackend()
        val host = SignedInUser.app()
        host.settle(10) { "登录 / 注册" in host.texts() }

        host.type("手机号", "1380013")
        host.click("获取验证码")
        host.settle(10) { "手机号格式不正确" in host.texts() }
        assertTrue(host.texts().toString(), "手机号格式不正确" in host.texts())

        host.type("手机号", "13800138041")
        host.click("登录 / 注册")
        // No code was sent to this phone, so the backend's refusal is what the card shows.
        host.settle(10) { host.texts().any { it.startsWith("登录失败：验证码") } }
        assertTrue(host.texts().toString(), "登录失败：验证码已过期，请重新获取" in host.texts())
    }
}
