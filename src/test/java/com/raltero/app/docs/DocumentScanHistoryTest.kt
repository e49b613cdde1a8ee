/*
 * Signs in a paid user whose camera sees a plain white scene, then creates an organisation before
 * scanning. A page picked from the gallery is run through 文图矫正, and its entry is opened from 历史记录.
 * The test then checks that detail's 复制, 重新识别 and 存入知识库 in that order.
 */
package com.raltero.app.docs

import android.content.ClipboardManager
import android.graphics.Color
import com.raltero.app.StandIns
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Document scan's history: a scanned page, opened from the history, is copied, re-parsed and saved to the organisation's knowledge base. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanHistoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun scanFromTheHistoryIsCopiedAndSavedToTheKnowledgeBase() {
        val host = cameraUserAt("13700000042", "文档扫描", "doc_scan", mapOf("image_count" to 10L, "text_tokens" to 100_000L)) { drawColor(Color.WHITE) }
        // The organisation must exist before 存入知识库, since a user in no organisation is refused.
        assertTrue(runBlocking { OrganizationManager.createOrganization("华东销售部", "") })
        host.settle(5) { "相册选择" in host.texts() }
        pick(host, page())
        clickInDialog(host, "文图矫正")
        host.settle(60) { "文图矫正完成" in host.texts() }
        host.click("历史记录")
        host.settle(5) { host.texts().any { it.contains("text line") } }
        // The recognized text holds "text line" entries; this exact string is what 复制 must later
        // put on the clipboard.
        val text = host.texts().first { it.contains("text line") }
        host.click(text)

        host.click("复制")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // 重新识别 re-parses the stored JSON: the detail shows no error afterwards
        host.click("重新识别")
        // The test waits for 识别中… to clear, so the error check below sees the finished re-parse.
        host.settle(10) { "识别中…" !in host.texts() }
        assertTrue(host.texts().toString(), host.texts().none { it.startsWith("重新解析失败") || it.startsWith("JSON内容") || it.startsWith("记录中没有") })

        host.click("存入知识库")
        // The test waits on the manager's documents rather than the screen, since the saved
        // document appears there.
        host.settle(20) { KnowledgeBaseManager.documents.value.any { it.title.startsWith("扫描文档_") } }
        assertTrue(host.texts().toString(), KnowledgeBaseManager.documents.value.any { it.title.startsWith("扫描文档_") })
    }
}
