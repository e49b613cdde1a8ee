/*
 * Publishes release 300 (3.0.0) with a note, starts the app and waits for the dialog title. It
 * then checks in one go that the title, the release note and the optional-update label all show.
 */
package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.AppVersionTestData

/** The update check at the graph's start: a newer release at the backend stand-in shows the update dialog. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountUpdateTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun newerReleaseShowsTheUpdateDialog() {
        StandIns.pointAppAtBackend()
        AppVersionTestData.publish(StandIns.backend, 300, "3.0.0", "修复录音中断")
        val host = SignedInUser.app()
        host.settle(20) { "发现新版本 v3.0.0" in host.texts() }
        val texts = host.texts()
        // The full text list is the failure message, so a failed check shows everything that was
        // on screen.
        assertTrue(texts.toString(), "发现新版本 v3.0.0" in texts && "修复录音中断" in texts && "可选更新" in texts)
    }
}
