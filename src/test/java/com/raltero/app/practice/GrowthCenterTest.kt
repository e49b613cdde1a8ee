/*
 * Seeds the local database and the best-practice service, then reads the growth-center and
 * best-practice routes by their texts. The first test checks the ability scores and which
 * sedimented practices are listed. The second marks a plain knowledge item and expects its listed
 * title to gain the best-practice prefix. Each test signs in with its own phone number, so their
 * rows stay apart.
 */
package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.Session
import com.raltero.app.engine.innovation.BestPracticeService
import com.raltero.app.engine.innovation.sedimentBestPractice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The growth-center and best-practice routes: abilities are scored from the user's
 * completed sessions and knowledge; the library lists a reviewed practice that passes three of
 * the four best-practice checks (score, strengths, improvements, duration), not one that passes two;
 * a practice marked there shows its mark in the list.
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
            // Four completed sessions owned by the user feed the growth scores shown below.
            repeat(4) { db.sessionDao().insertSession(Session("s$it", status = "completed", creatorId = uid)) }
            // Both reviews share an 8.5 score and the 60 passed as the first argument. The good
            // one has no improvements, while the weak one has four, so only the good one is
            // expected in the library.
            val good = "{\"overallScore\":8.5,\"strengths\":[\"先问温控痛点\",\"复述需求\",\"给出案例\"],\"improvements\":[]}"
            val weak = "{\"overallScore\":8.5,\"strengths\":[\"礼貌\",\"守时\",\"准备充分\"],\"improvements\":[\"a\",\"b\",\"c\",\"d\"]}"
            // The !! makes the test fail if extraction returns null for the review.
            BestPracticeService.sedimentBestPractice(BestPracticeService.extractFromPracticeReview(60, good, "冷链开场")!!, "")
            BestPracticeService.sedimentBestPractice(BestPracticeService.extractFromPracticeReview(60, weak, "售后回访")!!, "")
            // Plain knowledge items count toward 知识积累, but the library must not list them.
            db.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k2", uid, title = "客户张经理", content = "负责采购"))
            db.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k3", uid, title = "冷链术语", content = "全程温控"))
        }
        val growth = open("growth-center")
        growth.settle(10) { "沟通表达：20" in growth.texts() }
        val texts = growth.texts()
        assertTrue(texts.toString(), "知识积累：6" in texts && "模拟演练：20" in texts)

        val library = open("best-practice")
        library.settle(10) { "【最佳实践】冷链开场 最佳实践" in library.texts() }
        val listed = library.texts()
        // Checks that a 标记 action is offered, that the plain item is absent, and that the weak
        // review's practice appears nowhere.
        assertTrue(listed.toString(), "标记" in listed && "客户张经理" !in listed && listed.none { "售后回访" in it })
    }

    @Test
    fun markedPracticeShowsItsMarkInTheList() {
        signIn("13710000031")
        val uid = CloudService.userId
        runBlocking {
            app.database.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("k4", uid, title = "冷链开场", content = "最佳实践：先问温控痛点"))
        }
        val library = open("best-practice")
        library.settle(10) { "冷链开场" in library.texts() }
        // Marking an unmarked knowledge item should relist it under the 【最佳实践】 prefix.
        library.click("标记")
        library.settle(10) { "【最佳实践】冷链开场" in library.texts() }
        assertTrue(library.texts().toString(), "【最佳实践】冷链开场" in library.texts())
    }
}
