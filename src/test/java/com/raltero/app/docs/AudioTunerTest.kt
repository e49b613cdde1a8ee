package com.raltero.app.docs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.provider.MediaStore
import com.raltero.app.StandIns
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

/**
 * From the home's 智能调音台, the tuner hears a 1 kHz tone through the microphone and its
 * spectrum peaks in the mid band.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class AudioTunerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    /** Reads of the microphone so far, by recorder. */
    private val reads = java.util.concurrent.ConcurrentHashMap<AudioRecord, Int>()

    /** The microphone plays a 1 kHz sine at 44.1 kHz, as a recording of that tone would. */
    private fun toneAtTheMicrophone() {
        var n = 0L
        ShadowAudioRecord.setSourceProvider { record: AudioRecord ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    reads.merge(record, 1, Int::plus)
                    for (i in 0 until sizeInShorts) {
                        audioData[offsetInShorts + i] = (sin(2 * PI * 1000.0 * n++ / 44100.0) * 12000).toInt().toShort()
                    }
                    Thread.sleep(sizeInShorts * 1000L / 44100)
                    return sizeInShorts
                }

                override fun readInDirectBuffer(audioBuffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                    audioBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    return sizeInBytes
                }
            }
        }
    }

    @Test
    fun aToneShowsItsBandAsTheLoudest() {
        toneAtTheMicrophone()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = startedAt("13700000048", "智能调音台")
        // Calibration measures the noise floor for three seconds, then the analysis page opens.
        host.settle(8) { "开始分析" in host.texts() }
        host.click("开始分析")
        host.settle(4)

        val texts = host.texts()
        val bands = listOf("Sub", "Bass", "LoMid", "Mid", "HiMid", "Pres", "Air")
        val levels = bands.associateWith { b -> texts.getOrNull(texts.indexOf(b) + 1)?.toIntOrNull() }
        assertTrue(texts.toString(), levels.values.all { it != null })
        val mid = levels.getValue("Mid")!!
        assertTrue(levels.toString(), levels.filterKeys { it != "Mid" }.values.all { it!! < mid })

        // The calibration page keeps the baseline it measured: the tone was loud, so it reads as noisy.
        host.click("1. 试听校对")
        host.settle(2) { host.texts().any { it.startsWith("环境噪声基线") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("环境噪声基线") && it.endsWith("（偏吵，建议在安静环境下重测）") })
    }

    @Test
    fun leavingDuringCalibrationReleasesTheMicrophone() {
        toneAtTheMicrophone()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Thread.sleep(200)
        // A recorder that an earlier test left running is not this screen's.
        val earlier = reads.keys.toSet()
        fun ours() = reads.filterKeys { it !in earlier }.values.sum()
        val host = startedAt("13700000048", "智能调音台")
        host.settle(1) { ours() > 0 }
        // The user goes back a moment into the three-second calibration.
        host.click("返回")
        host.settle(4)
        val before = ours()
        host.settle(1)
        assertTrue("$before -> ${ours()}", before > 0 && ours() == before)
    }

    /** Answers the permission request now open, as the system's dialog would: it asked for [permission] alone. */
    private fun ScreenHost.answer(permission: String, granted: Boolean) {
        val asked = shadowOf(activity).nextStartedActivityForResult?.intent ?: error("no permission request")
        assertEquals(listOf(permission), asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.toList())
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        settle(1)
    }

    @Test
    fun photographingTheConsoleAsksForTheCamera() {
        val host = startedAt("13700000048", "智能调音台")
        host.settle(5) { "拍摄调音台" in host.texts() }
        host.answer(Manifest.permission.RECORD_AUDIO, false)

        // Asked for the camera and refused: the screen says why nothing opens.
        host.click("拍摄调音台")
        host.answer(Manifest.permission.CAMERA, false)
        assertEquals("未授予相机权限，无法拍摄调音台", ShadowToast.getTextOfLatestToast())

        // Asked again and granted: the camera opens.
        host.click("拍摄调音台")
        host.answer(Manifest.permission.CAMERA, true)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(host.activity).nextStartedActivityForResult.intent.action)
    }
}
