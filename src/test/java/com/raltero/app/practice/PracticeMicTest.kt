package com.raltero.app.practice

import android.Manifest
import android.content.pm.PackageManager
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/** The learning route: the microphone's permission request and its denial during a practice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp") // the whole setup list is laid out
class PracticeMicTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    /**
     * During a practice the microphone asks for the recording permission; a denial is said in the
     * page's error dialog, which 确定 clears while the practice goes on.
     */
    @Test
    fun deniedMicrophoneIsSaidDuringPractice() {
        StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13700000027")
        BillingTestData.addPlan(StandIns.backend, "plan_practice", "练习版", 9900, 60, listOf("practice_visit"))
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_practice", mapOf("text_tokens" to 100_000L))

        val host = SignedInUser.route(auth, "learning")
        host.settle(5) { "保险沟通" in host.texts() }
        host.click("保险沟通")
        host.click("开始")
        host.settle(5) { "结束点评" in host.texts() }
        host.click("语音输入")
        val request = shadowOf(host.activity).lastRequestedPermission ?: error("no permission request")
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val said = "需要录音权限才能使用语音输入，请在系统设置中开启"
        host.settle(5) { said in host.texts() }
        host.click("确定")
        host.settle(5) { said !in host.texts() }
        assertTrue(host.texts().toString(), "结束点评" in host.texts() && "语音输入" in host.texts())
    }
}
