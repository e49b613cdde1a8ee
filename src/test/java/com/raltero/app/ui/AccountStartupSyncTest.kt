/*
 * Signs a user in at the backend by phone, finds that user's id in the backend's users rows and
 * adds a cloud session under it. Only then is the app started, and the test waits until the local
 * session DAO returns the session. It then checks that the session kept its scene name and the
 * creator id.
 */
package com.raltero.app.ui

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData
import standin.backend.SessionTestData

/** The startup sync after login: a session the user keeps at the backend comes into the local database. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountStartupSyncTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun signedInStartPullsCloudSessions() {
        val phone = "13800138033"
        SignedInUser.user(StandIns.backend, phone)
        // The row is matched on the phone column, so first throws NoSuchElementException if the
        // sign-in left no row with this phone.
        val userId = BillingTestData.rows(StandIns.backend, "users").first { it["phone"] == phone }["userId"].toString()
        SessionTestData.addCloudSession(StandIns.backend, userId, "cloud_visit_1", "客户拜访")
        val dao = (RuntimeEnvironment.getApplication() as RalteRoApp).database.sessionDao()
        val host = SignedInUser.app()
        // The session must be added before the app starts, so the sync run at start can find it.
        host.settle(30) { runBlocking { dao.getSession("cloud_visit_1") } != null }
        val pulled = runBlocking { dao.getSession("cloud_visit_1") }
        assertEquals("客户拜访", pulled?.sceneName)
        assertEquals(userId, pulled?.creatorId)
    }
}
