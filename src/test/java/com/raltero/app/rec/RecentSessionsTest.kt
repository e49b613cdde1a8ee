/*
 * Seeds two completed sessions, s_recent and an older s_done that has a general report. It then
 * starts the app for a signed-in user and reaches the recent-sessions list through 最近会话 and 查看全部.
 * s_recent is deleted through its row's 删除 and the dialog's 删除. The test waits until the DAO no
 * longer returns that row and its name leaves the screen. It then taps 门店巡检 and expects its
 * report's 版本 v1.
 */
package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Report
import com.raltero.app.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Recent sessions (route recent-sessions): from the home's 最近会话 → 查看全部, a stored
 * session is listed and, once 删除记录 is confirmed, deleted; a completed one opens its report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecentSessionsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun aStoredSessionIsListedAndDeleted() {
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val dao = app.database.sessionDao()
        runBlocking {
            dao.insertSession(Session(id = "s_recent", sceneName = "客户回访", status = "completed"))
            // The oldest row, below 客户回访: a completed session opens its report (SessionOpenLambda).
            dao.insertSession(Session(id = "s_done", sceneId = "general", sceneName = "门店巡检", status = "completed", createdAt = 1L))
            app.database.reportDao().insertReport(Report(id = "r_done", sessionId = "s_done", sceneId = "general", sceneName = "门店巡检",
                reportType = "general", content = mapOf("review" to "{}")))
        }
        val host = SignedInUser.started(StandIns.backend, "13800138094").first
        // The wait accepts either the laid-out 最近会话 heading or 查看全部 in the text tree; scrollTo
        // then brings 查看全部 into view before it is clicked.
        host.settle(10) { "最近会话" in host.laidOutTexts() || "查看全部" in host.texts() }
        host.scrollTo("查看全部")
        host.click("查看全部")
        host.settle(10) { "最近会话" in host.texts() && "客户回访" in host.texts() }
        assertTrue(host.texts().toString(), "客户回访" in host.texts())
        // This first 删除 is the row's; it opens the 删除记录 dialog, whose own 删除 the second click
        // taps.
        host.click("删除")
        host.settle(2) { "删除记录" in host.texts() }
        host.click("删除")
        // The database row is awaited before the screen, so a failure shows whether the delete
        // itself or the list's refresh fell short.
        SignedInUser.await { runBlocking { dao.getSession("s_recent") } == null }
        host.settle(5) { "客户回访" !in host.texts() }
        assertTrue(host.texts().toString(), "客户回访" !in host.texts())
        host.click("门店巡检")
        host.settle(10) { "版本 v1" in host.texts() }
        assertTrue(host.texts().toString(), "版本 v1" in host.texts())
    }
}
