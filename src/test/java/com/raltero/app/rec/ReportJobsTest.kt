package com.raltero.app.rec

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.Report
import com.raltero.app.data.Session
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.HistoryReportsScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The history of reports (route history-reports) over the app's Room database: a keyword search
 * and opening the report it finds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReportJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    private lateinit var app: RalteRoApp

    @Before
    fun start() {
        StandIns.pointAppAtBackend()
        app = RuntimeEnvironment.getApplication() as RalteRoApp
        ScreenHost {}.settle(20) { AdminConfigManager.getString("ai_text", "apiKey", "").isNotBlank() }
    }

    @Test
    fun historySearchFindsReportByKeywordAndOpensIt() {
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "s1", sceneName = "门店巡检", status = "completed"))
            app.database.sessionDao().insertSession(Session(id = "s2", sceneName = "客户回访", status = "completed"))
            app.database.reportDao().insertReport(Report(id = "r1", sessionId = "s1", sceneId = "general", sceneName = "门店巡检", reportType = "general", content = mapOf("review" to "{}")))
            app.database.reportDao().insertReport(Report(id = "r2", sessionId = "s2", sceneId = "general", sceneName = "客户回访", reportType = "general", content = mapOf("review" to "{}")))
        }
        var opened = ""
        val host = ScreenHost {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "history-reports?keyword={keyword}&type={type}") {
                composable("history-reports?keyword={keyword}&type={type}",
                    arguments = listOf(navArgument("keyword") { defaultValue = "回访" }, navArgument("type") { defaultValue = "" })) { HistoryReportsScreen(nav) }
                composable("report/{sessionId}") { opened = it.arguments?.getString("sessionId").orEmpty() }
            }
        }
        host.settle(5) { "客户回访" in host.texts() }
        assertTrue(host.texts().toString(), "客户回访" in host.texts() && "门店巡检" !in host.texts())
        host.click("客户回访")
        host.settle(2) { opened.isNotEmpty() }
        assertEquals("s2", opened)
    }
}
