package com.raltero.app.knowledge

import android.os.Environment
import androidx.compose.ui.semantics.Role
import com.raltero.app.billing.SignedInUser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Scan of device files into knowledge (route knowledge-scan): a note put in the
 * device's storage is found by the scan, picked, summarised by the language-model stand-in and
 * kept in the signed-in user's personal knowledge base.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class KnowledgeScanTest : KnowledgeUserTest() {

    @Test
    fun deviceNoteIsScannedIntoPersonalKnowledge() {
        val uid = userId()
        // The summary is an AI call under the text quota: the user's plan is marked paid.
        paidForText()
        val note = File(Environment.getExternalStorageDirectory(), "Documents/客户拜访笔记.txt")
        note.parentFile!!.mkdirs()
        note.writeText("客户拜访要点：华东区续约三家，企业套餐首年八五折，下季度安排两次培训。\n".repeat(30))

        val host = SignedInUser.route(auth, "knowledge-scan")
        host.click("开始扫描")
        host.settle(10) { "客户拜访笔记.txt" in host.texts() }
        // The row shows its type, relevance badge and checkbox; the checkbox selects it.
        assertTrue(host.texts().toString(), "文档" in host.texts() && "高" in host.texts())
        host.clickRole(Role.Checkbox, 0)
        host.click("提炼入库")
        val dao = app.database.personalKnowledgeDao()
        host.settle(30) { runBlocking { dao.getItemsListForUser(uid) }.any { "客户拜访笔记" in it.title } }
        val items = runBlocking { dao.getItemsListForUser(uid) }
        assertTrue(host.texts().toString() + items, items.any { "客户拜访笔记" in it.title })
    }
}
