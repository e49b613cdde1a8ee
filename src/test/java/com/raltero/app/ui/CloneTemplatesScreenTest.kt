/*
 * Writes a completed practice with a review score of 8.5 and two messages straight into the
 * database. It then signs in, creates an organisation and drives the organisation route through
 * the clone screen. The extracted template is read back to check its source session and score.
 * After distribution, the script card with the template's title must carry the template's category
 * and steps at advanced difficulty.
 */
package com.raltero.app.ui

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Clone top scripts (clone-templates route, opened from the organisation card's 销冠话术克隆): a
 * template drawn by AI from a completed practice keeps the practice's review score, and distributed
 * to the team it becomes a script card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CloneTemplatesScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun practiceTemplateIsDistributedAsScriptCard() {
        // The practice is stored before sign-in and navigation, so the clone screen already lists
        // it when it opens.
        val db = RalteRoApp.instance.database
        runBlocking {
            db.sessionDao().insertSession(
                Session(id = "s1", sceneName = "门店拜访", status = "completed", sessionType = "practice",
                    visitPurpose = "介绍新品", reviewJson = "{\"overallScore\":8.5}")
            )
            db.messageDao().insertMessages(listOf(
                Message(id = "m1", sessionId = "s1", role = "user", content = "您好，我是来介绍新品的"),
                Message(id = "m2", sessionId = "s1", role = "assistant", content = "好的，请讲")
            ))
        }
        val auth = SignedInUser.signIn(StandIns.backend, "13700000024")
        assertTrue(runBlocking { OrganizationManager.createOrganization("销冠组", "") })
        val host = SignedInUser.route(auth, "organization")
        host.settle(5) { "销冠话术克隆" in host.laidOutTexts() }
        host.click("销冠话术克隆")
        // The practice's entry shows its scene name and visit purpose joined by " · ".
        host.settle(3) { "门店拜访 · 介绍新品" in host.texts() }
        host.click("提炼话术模板")
        host.settle(30) { "分发给全员" in host.texts() }
        // single() fails if extraction stored no template or more than one.
        val template = runBlocking { db.cloneTemplateDao().getAllTemplates().first() }.single()
        assertEquals("s1" to 8.5, template.sourceSessionId to template.overallScore)
        host.click("分发给全员")
        host.settle(5) { "已分发 1 次" in host.texts() }
        // The card is matched by the template's title, so other cards in the table do not break
        // single().
        val card = runBlocking { db.scriptCardDao().getAllCards().first() }.single { it.title == template.title }
        assertEquals(listOf(template.category, template.steps, "advanced"), listOf(card.category, card.steps, card.difficulty))
    }
}
