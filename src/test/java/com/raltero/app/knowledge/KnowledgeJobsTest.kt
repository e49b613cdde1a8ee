package com.raltero.app.knowledge

import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.SedimentationBus
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Knowledge, memory and to-do jobs through their view models and screens, the app's
 * Room database and the backend/AI stand-ins, for a user signed in through the app's own sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class KnowledgeJobsTest : KnowledgeUserTest() {

    @Test
    fun documentAnalysisIsSummarisedAndSavedToPersonalKnowledge() {
        // The AI quota is a paid plan's: the user's plan is marked paid in the billing stand-in.
        paidForText()
        // The document hub's 文档分析学习: paste, 精简概要, then 沉淀知识库.
        val doc = SignedInUser.route(auth, "document-hub")
        doc.click("文档分析学习")
        doc.settle(5) { "精简概要" in doc.texts() }
        doc.type("文档内容", "季度销售复盘\n华东区回款率提升到九成，重点客户续约三家，下季度主推企业套餐。")
        doc.click("精简概要")
        doc.settle(20) { "学习概要" in doc.texts() }
        assertTrue(doc.texts().toString(), "学习概要" in doc.texts())
        doc.click("沉淀知识库")
        doc.settle(20) { runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(userId()) }.isNotEmpty() }
        val items = runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(userId()) }
        assertTrue(items.toString() + doc.texts(), items.any { it.title.contains("季度销售复盘") })

        // The personal knowledge base lists what the analysis saved.
        val host = SignedInUser.route(auth, "personal-knowledge")
        host.settle(10) { host.texts().any { "季度销售复盘" in it } }
        assertTrue(host.texts().toString(), host.texts().any { "季度销售复盘" in it } && "我的观点" in host.texts())
        // Tapping the entry opens its detail, which 关闭 closes.
        val title = items.first { it.title.contains("季度销售复盘") }.title
        host.click(title)
        host.settle(5) { "关闭" in host.texts() }
        host.click("关闭")
        host.settle(5) { "关闭" !in host.texts() }
        // Deleting it (the card's 删除, then the dialog's) removes it from the database and the list.
        host.click("删除")
        host.settle(5) { "删除知识" in host.texts() }
        host.click("删除")
        host.settle(5) { host.texts().none { title in it } }
        val left = runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(userId()) }
        assertTrue(left.toString(), left.none { it.title == title } && host.texts().none { title in it })
    }

    @Test
    fun organisationKnowledgeBaseImportsALinkAndFindsIt() {
        // A page served on a local port; the user creates an organisation and so may upload.
        val page = "<html><body><h1>报价指引</h1><p>华东区企业套餐首年八五折，续约客户另赠培训两次。</p></body></html>"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/guide.html") { ex ->
                val bytes = page.toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            assertTrue(runBlocking { OrganizationManager.createOrganization("华东销售部", "") })
            val host = SignedInUser.route(auth, "knowledge-base")
            host.click("导入网站")
            host.type("网页URL", "http://127.0.0.1:${server.address.port}/guide.html")
            host.type("标题（可选）", "华东报价指引")
            host.click("导入")
            host.settle(20) { KnowledgeBaseManager.documents.value.any { it.title == "华东报价指引" } }
            assertTrue(host.texts().toString(), KnowledgeBaseManager.documents.value.any { it.title == "华东报价指引" })

            host.type("如：合同违约条款有哪些", "企业套餐")
            host.click("搜索")
            host.settle(20) { "来源: 华东报价指引" in host.texts() }
            assertTrue(host.texts().toString(), "来源: 华东报价指引" in host.texts())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aSessionDepositedToTheOrganisationHasItsIdNumberMasked() {
        // A finished, reviewed visit in which the customer gave an ID number, and an organisation.
        assertTrue(runBlocking { OrganizationManager.createOrganization("华东销售部", "") })
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "visit1", sceneName = "客户拜访", status = "completed", reviewJson = "{}", creatorId = userId()))
            app.database.messageDao().insertMessage(Message(id = "visit1-0", sessionId = "visit1", role = "client", content = "我的身份证号是110105199003071234"))
        }
        // 历史沉淀's 沉淀 stores the visit as a document of the organisation's knowledge base.
        val host = SignedInUser.route(auth, "knowledge-base")
        host.scrollTo("沉淀")
        host.click("沉淀")
        host.settle(20) { host.texts().any { it.startsWith("已沉淀到知识库") } }
        assertTrue(host.texts().toString(), "已沉淀到知识库：历史沉淀·客户拜访·visit1" in host.texts())
        val found = runBlocking { KnowledgeBaseManager.search("身份证号") }
        assertTrue(found.toString(), found.any { "110105********1234" in it.content })
    }

    @Test
    fun aSedimentedNoteHasItsIdAndCardNumbersMaskedWhole() {
        // A note in which the customer gave an ID number and a 19-digit bank card number.
        val result = runBlocking {
            SedimentationBus.sediment(SedimentationBus.SedimentType.CUSTOM_NOTE, "回款信息", "身份证110105199003071234，银行卡6222013812345678123")
        }
        assertTrue(result.message, result.success)
        val item = runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(userId()) }.single { it.id == result.personalItemId }
        assertTrue(item.content, "身份证110105********1234，银行卡6222****8123" in item.content)
    }

    @Test
    fun adminSavesTheKnowledgeBaseStorageSettings() {
        // The creator of an organisation is its admin: the top bar's 存储设置 opens the OBS fields.
        assertTrue(runBlocking { OrganizationManager.createOrganization("华东销售部", "") })
        val host = SignedInUser.route(auth, "knowledge-base")
        host.click("存储设置")
        host.settle(5) { "Secret Access Key" in host.laidOutTexts() }
        host.type("存储桶名(Bucket)", "east-kb")
        host.type("Secret Access Key", "sk-east-01")
        // The secret stays hidden until its eye button shows it.
        assertTrue(host.texts().toString(), "sk-east-01" !in host.texts())
        host.click("保存")
        host.settle(10) { "保存成功" in host.texts() }
        val saved = KnowledgeBaseManager.storageConfig.value
        assertTrue(host.texts().toString() + saved, "保存成功" in host.texts() && saved.bucket == "east-kb" && saved.secretAccessKey == "sk-east-01")
    }

    @Test
    fun anEmptyPickedFileLeavesNoReadingMessage() {
        // 导入文档 picks a file that reads empty: nothing is uploaded and the reading message goes.
        assertTrue(runBlocking { OrganizationManager.createOrganization("华东销售部", "") })
        val host = SignedInUser.route(auth, "knowledge-base")
        host.click("导入文档")
        val empty = File(app.cacheDir, "empty.txt").apply { writeBytes(ByteArray(0)) }
        val activity = shadowOf(host.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(empty)))
        host.settle(3)
        assertTrue(host.texts().toString(), "正在读取文件..." !in host.texts())
    }
}
