/*
 * Signs a user in through the shared practice base class, then drives two routes one after the
 * other. On the script-cards route, training a card that is already seeded stops at the plan
 * gate's message. On the scripts route, a custom script typed into the add dialog appears in the
 * list and is read back from the favourite-script table.
 */
package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The script-cards and scripts routes: a built-in card seeded at start is trained (the practice
 * opens behind its gate); a custom script is kept as the user's favourite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ScriptsTest : PracticeUserTest() {
    @Test
    fun cardIsTrainedAndScriptIsKept() {
        // No plan is granted in this test, so the later training click is expected to end at the
        // gate's message.
        signIn("13700000027")
        val db = app.database
        val cards = open("script-cards")
        cards.settle(10) { "30秒开场建立信任" in cards.texts() }
        cards.click("30秒开场建立信任")
        cards.click("开始训练「30秒开场建立信任」")
        cards.settle(5) { "当前套餐未包含该功能，开通套餐后即可使用。" in cards.texts() }

        val scripts = open("scripts")
        scripts.settle(5) { "暂无收藏的话术" in scripts.laidOutTexts() }
        scripts.click("添加自定义话术")
        scripts.type("话术内容", "您看周三还是周四方便我再来拜访？")
        scripts.type("分类标签（如：主诉、追问）", "促成")
        scripts.click("添加")
        scripts.settle(5) { "您看周三还是周四方便我再来拜访？" in scripts.laidOutTexts() }
        // single() fails if the add stored no row or more than one, so exactly one favourite must
        // exist for the signed-in user.
        val kept = runBlocking { db.favoriteScriptDao().getScriptsForUser(CloudService.userId).first() }.single()
        // Comparing pairs checks, in one assertion, both the tag typed as the label and the type
        // the add gives a custom script.
        assertEquals("促成" to "custom", kept.label to kept.type)
        assertTrue(scripts.texts().toString(), "您看周三还是周四方便我再来拜访？" in scripts.texts() && "促成" in scripts.texts())
    }
}
