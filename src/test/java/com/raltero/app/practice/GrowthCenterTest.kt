package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Jobs 31 and 28 (growth-center, best-practice routes): abilities are scored from the user's
 * completed sessions and knowledge; the library lists the knowledge marked as best practice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class GrowthCenterTest : PracticeUserTest() {
    @Test
    fun growthIsScoredAndBestPracticesListed() {
        signIn("13700000031")
        val uid = CloudService.userId
        val db = app.database
        runBlocking {
            repeat(4) { db.sessionDao().insertSession(Session("s$it", status = "completed", creatorId = uid)) }
            db.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k1", uid, title = "【最佳实践】冷链开场三句话", content = "先问温控痛点"))
            db.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k2", uid, title = "客户张经理", content = "负责采购"))
            db.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k3", uid, title = "冷链术语", content = "全程温控"))
        }
        val growth = open("growth-center")
        growth.settle(10) { "沟通表达：20" in growth.texts() }
        val texts = growth.texts()
        assertTrue(texts.toString(), "知识积累：6" in texts && "模拟演练：20" in texts)

        val library = open("best-practice")
        library.settle(10) { "【最佳实践】冷链开场三句话" in library.texts() }
        assertTrue(library.texts().toString(), "标记" in library.texts() && "客户张经理" !in library.texts())
    }
}
