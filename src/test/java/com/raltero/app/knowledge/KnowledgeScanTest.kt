package com.raltero.app.knowledge

import android.os.Environment
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * Scan of device files into knowledge (route knowledge-scan, jobs.md §3 D): a note put in the
 * device's storage is found by the scan, picked, summarised by the language-model stand-in and
 * kept in the signed-in user's personal knowledge base.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class KnowledgeScanTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun deviceNoteIsScannedIntoPersonalKnowledge() {
        StandIns.pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val auth = SignedInUser.signIn(StandIns.backend, "13800005101")
        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // The summary is an AI call under the text quota: the user's plan is marked paid.
        BillingTestData.markPaid(StandIns.backend, uid, "pro", mapOf("text_tokens" to 100_000L))
        runBlocking { SubscriptionManager.refresh() }
        val note = File(Environment.getExternalStorageDirectory(), "Documents/客户拜访笔记.txt")
        note.parentFile!!.mkdirs()
        note.writeText("客户拜访要点：华东区续约三家，企业套餐首年八五折，下季度安排两次培训。\n".repeat(30))

        val host = SignedInUser.route(auth, "knowledge-scan")
        host.click("开始扫描")
        host.settle(10) { "客户拜访笔记.txt" in host.texts() }
        host.click("客户拜访笔记.txt")
        host.click("提炼入库")
        val dao = app.database.personalKnowledgeDao()
        host.settle(30) { runBlocking { dao.getItemsListForUser(uid) }.any { "客户拜访笔记" in it.title } }
        val items = runBlocking { dao.getItemsListForUser(uid) }
        assertTrue(host.texts().toString() + items, items.any { "客户拜访笔记" in it.title })
    }
}
