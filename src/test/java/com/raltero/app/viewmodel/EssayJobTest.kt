/*
 * Reaches the essay module through studyModuleFromHome and captures the NavHostController to check
 * the route. It types an essay into the polish tab and requests the AI grading. The test scrolls
 * until the copy button appears, checks the score line, then taps copy and reads the system
 * clipboard. The AI answers come through StandIns.ai, initialised before the class runs.
 */
package com.raltero.app.viewmodel

import android.content.ClipboardManager
import android.content.Context
import androidx.navigation.NavHostController
import com.raltero.app.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 作文批改: from home's 同步学, a typed essay is graded and polished by the AI, and
 * the polished text is copied with 复制.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EssayJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun essayIsPolishedAndCopied() {
        lateinit var nav: NavHostController
        // studyModuleFromHome takes the phone, the module key and the card label; its lambda hands
        // over the NavHostController.
        val host = studyModuleFromHome("13900000064", "sync_learn", "作文批改") { nav = it }
        assertEquals("sync-essay", nav.currentDestination?.route)
        host.click("文本润色")
        host.type("粘贴或输入作文文本", "今天我和妈妈去公园。公园里有很多花，我很开心。")
        host.click("AI 批改润色")
        // Scrolling stops once 复制 is among the texts, with at most 30 scrolls, since the polished
        // result sits below the score.
        repeat(30) { if ("复制" !in host.texts()) host.scrollToEnd() }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("总分 ") })
        host.click("复制")
        // primaryClip is read from the activity's ClipboardManager, and the !! below fails if the
        // copy put nothing there.
        val clip = (host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertTrue(clip.toString(), clip!!.getItemAt(0).text.isNotBlank())
    }
}
