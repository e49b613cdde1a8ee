package com.raltero.app.ui

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.CloneTemplate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Clone top scripts (clone-templates route): a template distributed to the team becomes a script card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CloneTemplatesScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun distributedTemplateBecomesScriptCard() {
        val db = RalteRoApp.instance.database
        runBlocking {
            db.cloneTemplateDao().insertTemplate(
                CloneTemplate(id = "t1", sceneName = "门店拜访", category = "开场", title = "三句话开场",
                    steps = "[\"问候\",\"点明来意\"]", overallScore = 8.5)
            )
        }
        val host = SignedInUser.route(SignedInUser.signIn(StandIns.backend, "13700000024"), "clone-templates")
        host.settle(3) { "三句话开场" in host.texts() }
        host.click("分发给全员")
        host.settle(5) { "已分发 1 次" in host.texts() }
        val card = runBlocking { db.scriptCardDao().getAllCards().first() }.single { it.title == "三句话开场" }
        assertEquals(listOf("开场", "[\"问候\",\"点明来意\"]", "advanced"), listOf(card.category, card.steps, card.difficulty))
        val template = runBlocking { db.cloneTemplateDao().getTemplate("t1") }!!
        assertEquals("distributed" to 1, template.distributeStatus to template.distributeCount)
    }
}
