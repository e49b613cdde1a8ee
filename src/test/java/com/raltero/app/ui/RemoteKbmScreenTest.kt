/*
 * Registers a paired computer, opens the remote-kbm screen and checks that the unconnected guide
 * shows that device's name next to the re-pair action.
 */
package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.remote.pairedComputer
import com.raltero.app.remote.remoteKbm
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bluetooth remote (remote-kbm route) on Robolectric's Bluetooth: unconnected, the guide lists the paired computers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RemoteKbmScreenTest {

    companion object {
        /**
         * The app is pointed at the backend before StandIns.backend is read, once for the whole
         * class.
         */
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun guideListsPairedDevices() {
        // The device must be paired before the screen opens so the guide has an entry to list.
        pairedComputer()
        val host = remoteKbm()
        host.settle(3) { "办公室电脑" in host.texts() }
        assertTrue(host.texts().toString(), "办公室电脑" in host.texts() && "重新配对" in host.texts())
    }
}
