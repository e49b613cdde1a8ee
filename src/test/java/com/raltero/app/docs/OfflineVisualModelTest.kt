package com.raltero.app.docs

import com.raltero.app.engine.asr.VisualModelManager
import com.raltero.app.engine.visual.VisualModelId
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.raltero.app.StandIns

/**
 * The offline vision model download (home → 智能体中心 → 离线视觉模型), from the models host
 * to the device, on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class OfflineVisualModelTest {
    companion object {
        private val model = ByteArray(VisualModelId.YOLO.minSize.toInt() + 1234) { (it * 31).toByte() }

        @BeforeClass @JvmStatic
        fun standIns() {
            File(StandIns.dir, "files/www/models/visual-assistant").apply { mkdirs() }
                .resolve(VisualModelId.YOLO.fileName).writeBytes(model)
        }
    }

    /** A new user, signed in, opens the offline models from the agent centre's quick capabilities. */
    private fun opened(phone: String): ScreenHost {
        val host = startedAt(phone, "智能体中心")
        host.settle(10) { host.laidOutTexts().isNotEmpty() }
        host.scrollTo("离线视觉模型")
        host.click("离线视觉模型")
        host.settle(5) { "下载模型" in host.texts() }
        return host
    }

    @Test
    fun downloadsTheDetectionModelAndShowsItReady() {
        val app = RuntimeEnvironment.getApplication()
        val host = opened("13700000047")
        assertEquals(3, host.texts().count { it == "下载模型" })

        // The second card is the detection model (enum order); its button starts the download.
        val before = host.texts()
        assertTrue(before.toString(), "目标检测模型" in before)
        host.clickNth("下载模型", 1)
        host.settle(20) { "已下载，可离线使用" in host.texts() }

        assertTrue(host.texts().toString(), "已下载，可离线使用" in host.texts())
        assertEquals(2, host.texts().count { it == "下载模型" })
        val file = VisualModelManager.getModelFile(app, VisualModelId.YOLO)
        assertTrue(model.contentEquals(file.readBytes()))
    }

    @Test
    fun aMissingModelFailsAndKeepsItsButton() {
        val host = opened("13700000147")
        // The scene model is not on the models host: HTTP 404, the card offers the download again.
        host.clickNth("下载模型", 0)
        host.settle(5)
        assertEquals(3, host.texts().count { it == "下载模型" })
        assertTrue(!VisualModelManager.getModelFile(RuntimeEnvironment.getApplication(), VisualModelId.VLM).exists())
    }
}
