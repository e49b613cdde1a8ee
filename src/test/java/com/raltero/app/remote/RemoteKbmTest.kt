package com.raltero.app.remote

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import com.raltero.app.viewmodel.AuthViewModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The HID-device profile as the Bluetooth stack answers it (Robolectric 4.18.1 shadows no
 * BluetoothHidDevice): registering succeeds, a connect brings the host up, and each report sent is
 * recorded as the host would receive it.
 */
@Implements(BluetoothHidDevice::class)
class ShadowHidDeviceProfile {
    companion object {
        val reports = CopyOnWriteArrayList<Triple<String, Int, List<Byte>>>()
        var callback: BluetoothHidDevice.Callback? = null
        var executor: Executor? = null
    }

    @Implementation
    fun registerApp(sdp: BluetoothHidDeviceAppSdpSettings, inQos: BluetoothHidDeviceAppQosSettings?, outQos: BluetoothHidDeviceAppQosSettings?, executor: Executor, callback: BluetoothHidDevice.Callback): Boolean {
        Companion.callback = callback
        Companion.executor = executor
        executor.execute { callback.onAppStatusChanged(null, true) }
        return true
    }

    /** The host comes up after the call returns, as the stack's answer does. */
    @Implementation
    fun connect(device: BluetoothDevice): Boolean {
        Handler(Looper.getMainLooper()).post {
            executor!!.execute { callback!!.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED) }
        }
        return true
    }

    @Implementation
    fun sendReport(device: BluetoothDevice, id: Int, data: ByteArray): Boolean {
        reports += Triple(device.address, id, data.toList())
        return true
    }
}

/** Bluetooth on, the remote's permissions granted, and the computer 办公室电脑 paired; returns the adapter and the computer. */
internal fun pairedComputer(): Pair<BluetoothAdapter, BluetoothDevice> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
    val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    adapter.enable()
    val pc = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
    shadowOf(pc).setName("办公室电脑")
    shadowOf(adapter).setBondedDevices(setOf(pc))
    return adapter to pc
}

/** The remote-kbm route's screen. */
internal fun remoteKbm() = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "remote-kbm")

/**
 * Bluetooth remote (remote-kbm route): the computer picked in the guide connects as the HID host; a
 * key typed on the screen's keyboard and a drag on its touchpad reach the host as keyboard (id 1)
 * and mouse (id 2) reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp", shadows = [ShadowHidDeviceProfile::class])
class RemoteKbmTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun keyAndMouseMoveReachTheHost() {
        val (adapter, pc) = pairedComputer()
        shadowOf(pc).setBondState(BluetoothDevice.BOND_BONDED)
        val hid = ReflectionHelpers.callConstructor(BluetoothHidDevice::class.java,
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()), ClassParameter.from(BluetoothAdapter::class.java, adapter))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, hid)

        val host = remoteKbm()
        host.settle(10) { ShadowHidDeviceProfile.callback != null && "办公室电脑" in host.texts() }
        host.click("办公室电脑")
        host.settle(10) { "触控板" in host.texts() }

        host.click("a")
        host.settle(3) { ShadowHidDeviceProfile.reports.count { it.second == 1 } >= 4 }
        val keys = ShadowHidDeviceProfile.reports.filter { it.second == 1 }
        val a = Triple("00:11:22:33:44:55", 1, listOf<Byte>(0, 0, 4, 0, 0, 0, 0, 0))
        val released = Triple("00:11:22:33:44:55", 1, List<Byte>(8) { 0 })
        assertTrue("$keys", a in keys && released in keys)

        // A drag on the touchpad: past the touch slop, then 20 px right and 10 px down, which the
        // default sensitivity 1.5 makes a move of (30, 15).
        drag(host, "触控板", listOf(0f to 0f, 40f to 0f, 60f to 10f))
        val move = Triple("00:11:22:33:44:55", 2, listOf<Byte>(0, 30, 15, 0))
        host.settle(3) { move in ShadowHidDeviceProfile.reports }
        assertTrue("${ShadowHidDeviceProfile.reports}", move in ShadowHidDeviceProfile.reports)
    }

    /** Touches the node that shows [text] and moves through [offsets] (px from its centre), then lifts. */
    private fun drag(host: ScreenHost, text: String, offsets: List<Pair<Float, Float>>) {
        val decor = host.activity.window.decorView
        val node = find(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, text)!!
        val centre = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        offsets.forEachIndexed { i, (dx, dy) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, centre.x + dx, centre.y + dy, 0))
            host.settle(1) // the sender adds up the moves of 16 ms into one report
        }
        val (lx, ly) = offsets.last()
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centre.x + lx, centre.y + ly, 0))
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
