package com.raltero.app.rec

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.org.OrgUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The organisation's cloud session records (route session-records, the profile's entry for an
 * organisation admin): a session synced to the backend stand-in is listed, and a tap opens its
 * detail, whose role chips filter the transcript; the summary card shows the members' upload status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionRecordsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun aSyncedSessionIsListedAndOpens() {
        val host = SignedInUser.started(StandIns.backend, "13800138093").first
        runBlocking {
            assertTrue(OrganizationManager.createOrganization("华东销售部", ""))
            OrgUser.be().syncSessionToCloud(mapOf("id" to "c1", "sceneName" to "客户拜访"),
                listOf(mapOf("role" to "client", "content" to "我们下个月再谈续约"),
                    mapOf("role" to "professional", "content" to "好的，月初我再联系您")), null, OrganizationManager.currentOrgFlow.value!!.id).getOrThrow()
        }
        // The organisation's admin: 我的, then 沟通记录.
        SignedInUser.openProfileEntry(host, "沟通记录")
        host.settle(20) { "客户拜访" in host.texts() }
        assertTrue(host.texts().toString(), "客户拜访" in host.texts())
        assertTrue(host.texts().toString(), "1 条沟通记录" in host.texts())
        // The summary card opens the members' upload status.
        host.click("1 条沟通记录")
        host.settle(20) { "成员上传状态" in host.texts() }
        assertTrue(host.texts().toString(), "已上传记录：1| 未上传：0" in host.texts())
        host.click("确定")
        host.click("客户拜访")
        host.settle(20) { "对话记录" in host.texts() }
        // The professional's chip leaves only the professional's words.
        host.click("服务者")
        host.scrollToEnd()
        assertTrue(host.texts().toString(), "好的，月初我再联系您" in host.texts())
        assertTrue(host.texts().toString(), "我们下个月再谈续约" !in host.texts())
    }
}
