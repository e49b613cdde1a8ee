/*
 * Takes 拍照讲题 from home's 同步学 through a gallery pick, with studyModuleFromHome opening the module
 * and pickPage returning a written page as the gallery result. The test then checks, in turn, the
 * route, the stored record, a variant answer's toggle and 加入错题本, which must leave one personal
 * knowledge item named after the current subject. Each click depends on text that the previous
 * step's settle waited for, so the steps only work in this order.
 */
package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.ui.currentSubject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
 * 拍照讲题: from home's 同步学, a photographed question is explained on the
 * result cards and kept; 加入错题本 sediments it into the personal knowledge base.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PhotoQuestionJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun photoQuestionIsExplainedAndKeptInWrongBook() {
        lateinit var nav: NavHostController
        val host = studyModuleFromHome("13900000061", "photo_question", "拍照讲题") { nav = it }
        // currentDestination reports the route pattern, so the argument shows as {subjectId} and
        // not as its value.
        assertEquals("sync-photo-question/{subjectId}", nav.currentDestination?.route)
        pickPage(host)
        host.settle(40) { "加入错题本 · 提炼知识库" in host.laidOutTexts() }
        val db = RalteRoApp.instance.database
        val uid = SyncDetailViewModel.currentUserId()
        // The record already exists before 加入错题本 is clicked, once the result cards are shown.
        assertEquals(1, runBlocking { db.photoQuestionRecordDao().getRecords(uid).first() }.size)
        assertTrue(host.texts().toString(), "解题思路" in host.texts())
        // A variant question's answer shows on 查看答案
        host.scrollTo("查看答案")
        host.clickNth("查看答案", 0)
        // Opening the first answer turns its button into 隐藏答案 and adds a line that starts with
        // 答案：.
        assertTrue(host.texts().toString(), "隐藏答案" in host.texts() && host.texts().any { it.startsWith("答案：") })

        host.scrollTo("加入错题本 · 提炼知识库")
        host.click("加入错题本 · 提炼知识库")
        host.settle(20) { "已加入错题本并沉淀到知识库" in host.laidOutTexts() }
        val kept = runBlocking { db.personalKnowledgeDao().getItemsListForUser(uid) }.single()
        // The kept item's title starts with 错题： followed by the name from currentSubject, so
        // opening the module has to have set currentSubject.
        assertTrue(kept.title, kept.title.startsWith("错题：${currentSubject!!.subjectName}拍照讲题"))
        assertTrue(host.texts().toString(), "已加入错题本并沉淀到知识库" in host.texts())
    }
}
