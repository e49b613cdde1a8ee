package com.raltero.app.rec

import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.ImportScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Text transcript import (route import, jobs.md §3 B 15): a pasted dialogue is split by the
 * language-model stand-in, stored as an import session with its messages and an analysis report,
 * and the report route opens. The report screen is another job's; a marker stands in for it here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@ConscryptMode(ConscryptMode.Mode.OFF) // the TLS stand-in and the app's OkHttp on the JDK's own TLS
class ImportTranscriptTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            // the import goes through UniversalAiClient, which takes https endpoints only
            StandIns.backend.putAdminConfig("ai_text", mapOf("baseUrl" to StandIns.ai.llmHttpsBaseUrl))
        }
    }

    @Test
    fun pastedTranscriptBecomesASessionWithAReport() {
        val app = StandIns.startApp()
        val host = ScreenHost {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "import") {
                composable("import") { ImportScreen(nav) }
                composable("report/{sessionId}") { Text("report ${it.arguments?.getString("sessionId")}") }
            }
        }
        host.type("粘贴沟通记录文本", "销售：您好，王总，今天想跟您介绍一下我们的新方案。\n客户：好的，价格大概是多少？\n销售：基础版每年三万元，包含培训和售后。")
        host.click("AI 智能拆分")
        host.settle(40) { host.texts().any { it.startsWith("识别到 ") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("识别到 ") })

        host.click("生成报告")
        host.settle(60) { host.texts().any { it.startsWith("report imp_") } }
        val sessionId = host.texts().first { it.startsWith("report imp_") }.removePrefix("report ")
        val session = runBlocking { app.database.sessionDao().getSession(sessionId) }
        assertEquals("import", session!!.sessionType)
        assertTrue(runBlocking { app.database.messageDao().countMessagesForSession(sessionId) } > 0)
        val report = runBlocking { app.database.reportDao().getReportForSession(sessionId) }
        assertNotNull(report)
        assertEquals("import_analysis", report!!.reportType)
    }
}
