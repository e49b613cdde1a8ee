package com.raltero.app.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
import com.raltero.app.remote.ui.RemoteKbmScreen
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice

/** Bluetooth remote (remote-kbm route) on Robolectric's Bluetooth: unconnected, the guide lists the paired computers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RemoteKbmScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun guideListsPairedDevices() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        val pc = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(pc).setName("办公室电脑")
        shadowOf(adapter).setBondedDevices(setOf(pc))
        val host = ScreenHost {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "remote-kbm") {
                composable("remote-kbm") { RemoteKbmScreen(nav) }
            }
        }
        host.settle(3) { "办公室电脑" in host.texts() }
        assertTrue(host.texts().toString(), "办公室电脑" in host.texts() && "重新配对" in host.texts())
    }
}
