/*
 * Stores a completed session of 60 alternating messages under the signed-in user, 第1句 to 第60句 with
 * times now+1 to now+60. It opens session/s1 with targetMessageId=m45. The test passes when the
 * laid-out text includes 第45句 but not 第1句, meaning the transcript opened away from its top, at the
 * target.
 */
package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Reopen a session at a message (route session/{id}?targetMessageId=): a stored
 * session's transcript opens scrolled to the message that a search found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReopenSessionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun aStoredSessionOpensAtTheTargetMessage() {
        val auth = SignedInUser.user(StandIns.backend, "13800138092")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val now = System.currentTimeMillis()
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "s1", sceneName = "客户拜访", status = "completed",
                creatorId = SignedInUser.userId(auth), createdAt = now))
            // Odd indexes are the professional's lines and even ones the client's; sixty lines are
            // enough that 第1句 can drop out of the laid-out text once the list sits at m45.
            for (i in 1..60) app.database.messageDao().insertMessage(
                Message(id = "m$i", sessionId = "s1", role = if (i % 2 == 0) "client" else "professional", content = "第${i}句", time = now + i))
        }

        val host = SignedInUser.route(auth, "session/s1?targetMessageId=m45")
        // laidOutTexts is used here and in the assertion, so only what is laid out counts, not
        // every text in the tree.
        host.settle(10) { "第45句" in host.laidOutTexts() }
        val texts = host.laidOutTexts()
        assertTrue(texts.toString(), "第45句" in texts && "第1句" !in texts)
    }
}
