package com.raltero.app.admin

import com.raltero.app.billing.OwnBackendTest
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * User statistics with a user's detail, login logs, the summary and the batch upgrade by phone
 * from the start (signed in, 我的, the profile's 数据统计), for a user whom the backend stand-in's
 * whitelist makes an admin; a user off the whitelist is refused at the admin-stats route.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminStatsTest : OwnBackendTest() {

    @Test
    fun statsLoginLogsAndBatchUpgrade() {
        SignedInUser.registered(backend, "13900139021")
        val host = SignedInUser.started(backend, "13900139020", admin = true).first
        SignedInUser.openProfileEntry(host, "数据统计")
        host.settle(10) { host.texts().any { it.contains("13900139021") } }
        // The list opens with the platform overview card over the loaded users.
        assertTrue(host.texts().toString(), "全平台概览" in host.texts())
        host.click("升级会员")
        host.type("13800000000\n13800000001", "13900139021")
        host.click("永久会员")
        host.click("确认升级")
        host.settle(10) { "成功升级 1 个账号" in host.texts() }
        assertEquals("lifetime", BillingTestData.rows(backend, "users").single { it["phone"] == "13900139021" }["memberLevel"])
        // A tapped user opens the user's detail; back returns to the list.
        host.settle(10) { host.laidOutTexts().any { " · 最后登录 " in it } }
        host.click(host.laidOutTexts().first { " · 最后登录 " in it })
        host.settle(10) { "该用户暂无沟通记录。" in host.texts() }
        assertTrue(host.texts().toString(), "登录次数" in host.texts() && "登录日志" !in host.texts())
        host.click("返回")
        host.settle(10) { "登录日志" in host.texts() }
        host.click("登录日志")
        // Only a login log row shows the address the login came from.
        host.settle(10) { host.texts().any { it.contains("127.0.0.1") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("127.0.0.1") })
        // The summary tab loads on its 刷新; a TTS report is a feature use, shown under its display name.
        runBlocking { (BackendFactory.backend as CtyunBackendAdapter).reportTtsSeconds(30).getOrThrow() }
        host.click("汇总统计")
        host.settle(10) { "功能使用统计" in host.texts() }
        host.click("刷新")
        host.settle(10) { "语音合成(TTS)" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "语音合成(TTS)" in host.texts() && "1 个用户使用" in host.texts())
        // The per-user rows are the cards: phone · display name, then the count.
        host.scrollToEnd()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.indexOf("13900139020 · 语音合成(TTS)").let { it >= 0 && texts[it + 1] == "1" && texts[it + 2] == "次" })
        // The login statistics are the cards too: the count over 次登录.
        assertTrue(texts.toString(), "次登录" in texts)
    }

    @Test
    fun nonAdminIsRefused() {
        val host = SignedInUser.route(SignedInUser.user(backend, "13900139022"), "admin-stats")
        host.settle(10) { host.texts().any { it.contains("无管理员权限") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("无管理员权限") })
    }
}
