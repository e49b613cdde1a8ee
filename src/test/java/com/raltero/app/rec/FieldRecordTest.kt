/*
 * Drives the field-record screen through a signed-in host and checks that a stop leads to a stored
 * session and its report route. It checks the ready prompt, taps 开始 and waits for 录音中. It then
 * taps 结束 and waits until the navigation controller, captured from the route callback, reaches
 * report/{sessionId}. The database must then hold exactly one session, of type field_record and
 * status completed. The back-stack entry's sessionId argument must equal that session's id, which
 * ties the stored row to the opened report.
 */
package com.raltero.app.rec

import android.Manifest
import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Field recording (route field-record): start, stop, a completed field_record
 * session is stored and its report route opens. The report screen is another job's; a marker
 * stands in for it here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FieldRecordTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun stopStoresAFieldRecordSessionAndOpensItsReport() {
        StandIns.pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        // Granted on the application's shadow before the route is built, so the screen finds
        // RECORD_AUDIO already held when 开始 is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Assigned only when the route callback runs; reading it earlier throws.
        lateinit var nav: NavHostController
        val host = SignedInUser.route(AuthViewModel(app), "field-record") { nav = it }
        assertTrue(host.texts().toString(), "准备好后点击开始录音" in host.texts())
        host.click("开始")
        host.settle(5) { "录音中" in host.texts() }
        assertTrue(host.texts().toString(), "录音中" in host.texts())

        host.click("结束")
        host.settle(10) { nav.currentBackStackEntry?.destination?.route == "report/{sessionId}" }
        // single() fails the test unless exactly one session was stored, so a missing or extra row
        // stops it here.
        val session = runBlocking { app.database.sessionDao().getAllSessions().first() }.single()
        assertEquals("field_record", session.sessionType)
        assertEquals("completed", session.status)
        assertEquals("report/{sessionId}", nav.currentBackStackEntry?.destination?.route)
        assertEquals(session.id, nav.currentBackStackEntry?.arguments?.getString("sessionId"))
    }
}
