/*
 * Pastes a three-line sales dialogue into the import screen and taps AI 智能拆分, then waits for a
 * line starting with 识别到. It then taps 生成报告 and waits for 版本 v1. The stored side is checked after
 * that: one session of type import, at least one message under its id, and a report for it of type
 * import_analysis.
 */
package com.raltero.app.rec

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Text transcript import (route import): a pasted dialogue is split by the
 * language-model stand-in, stored as an import session with its messages and an analysis report,
 * and the app's report route opens on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImportTranscriptTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun pastedTranscriptBecomesASessionWithAReport() {
        val app = StandIns.startApp()
        val host = SignedInUser.route(SignedInUser.signIn(StandIns.backend, "13800005690"), "import")
        host.type("粘贴沟通记录文本", "销售：您好，王总，今天想跟您介绍一下我们的新方案。\n客户：好的，价格大概是多少？\n销售：基础版每年三万元，包含培训和售后。")
        host.click("AI 智能拆分")
        host.settle(40) { host.texts().any { it.startsWith("识别到 ") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("识别到 ") })

        host.click("生成报告")
        host.settle(60) { "版本 v1" in host.texts() }
        assertTrue(host.texts().toString(), "版本 v1" in host.texts())
        // single() fails the test unless the import stored exactly one session.
        val session = runBlocking { app.database.sessionDao().getAllSessions().first() }.single()
        val sessionId = session.id
        assertEquals("import", session.sessionType)
        // Only a positive count is required; how many messages the split yields is left open.
        assertTrue(runBlocking { app.database.messageDao().countMessagesForSession(sessionId) } > 0)
        val report = runBlocking { app.database.reportDao().getReportForSession(sessionId) }
        assertNotNull(report)
        assertEquals("import_analysis", report!!.reportType)
    }
}
