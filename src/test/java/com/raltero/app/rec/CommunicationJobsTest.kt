/*
 * Writes two attendance rows straight into the app's Room database with raw SQL, under the same
 * user id that the view models read. It then opens the voiceprint-attendance route. The default
 * view counts only today's row, and the 近7天 filter adds the row dated three days back. Totals come
 * from the rows' durationMs values.
 */
package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.AuthViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Voiceprint attendance (route voiceprint-attendance), over the app's Room
 * database.
 * Both read the rows kept under the current user ("local_user" without a sign-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunicationJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    private lateinit var app: RalteRoApp

    @Before
    fun start() {
        // A fresh app is started before each test, so every test reads its own database.
        app = StandIns.startApp()
    }

    /** The user the view models read: the signed-in id, else "local_user". */
    private fun currentUser(): String = (BackendFactory.backend?.config?.userId ?: CloudService.userId).ifEmpty { "local_user" }

    @Test
    fun attendanceShowsTodayAndTheLastWeek() {
        // The date column holds these formatted strings in the default locale, and the view's day
        // filter must meet them in this form.
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val now = System.currentTimeMillis()
        val today = fmt.format(Date(now))
        // Three days of milliseconds puts this row inside the seven-day window but outside today.
        val threeDaysAgo = fmt.format(Date(now - 3 * 86_400_000L))
        val uid = currentUser()
        // The SQL fixes sessionId 's1', checkOutTime 0, three utterances, status 'present' and
        // role 'participant' for both rows; only the bound values differ.
        app.database.openHelper.writableDatabase.apply {
            val sql = "INSERT INTO voiceprint_attendance (id, userId, speakerId, speakerName, sessionId, date, checkInTime, " +
                "checkOutTime, durationMs, utteranceCount, status, role, sceneName, createdAt) " +
                "VALUES (?, ?, ?, ?, 's1', ?, ?, 0, ?, 3, 'present', 'participant', '', ?)"
            // 120_000 ms is 2 minutes, which gives 参会人数 1 · 总时长 2 分钟 for today alone.
            execSQL(sql, arrayOf<Any>("a1", uid, "vp1", "王经理", today, now, 120_000L, now))
            // 60_000 ms adds 1 minute, so the seven-day view shows 2 attendees and 3 minutes.
            execSQL(sql, arrayOf<Any>("a2", uid, "vp2", "赵主任", threeDaysAgo, now, 60_000L, now))
        }
        // The AuthViewModel is made without a sign-in, so the route reads whatever id
        // currentUser() returns.
        val host = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "voiceprint-attendance")
        host.settle(10) { "参会人数 1 · 总时长 2 分钟" in host.texts() }
        assertTrue(host.texts().toString(), "王经理" in host.texts())
        // The default view leaves out the row dated three days back.
        assertTrue(host.texts().toString(), "赵主任" !in host.texts())

        host.click("近7天")
        host.settle(10) { "参会人数 2 · 总时长 3 分钟" in host.texts() }
        assertTrue(host.texts().toString(), "赵主任" in host.texts())
    }
}
