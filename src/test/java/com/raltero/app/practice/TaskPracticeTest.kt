package com.raltero.app.practice

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.org.OrgUser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * A task the organisation's admin dispatched reaches the practice: the member accepts it and 去陪练
 * opens the learning route with the task's visit purpose filled in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class TaskPracticeTest {
    companion object {
        /**
         * Before the class this touches StandIns.backend rather than StandIns.ai, and the test
         * starts from pointAppAtBackend rather than StandIns.startApp.
         */
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun anAcceptedTaskOpensItsPractice() {
        StandIns.pointAppAtBackend()
        OrgUser.team("13720000025", "13720000026", "陪练任务组")
        OrgUser.signIn("13720000025", "")
        var host = OrgUser.open("task-dispatch")
        host.settle(10) { "创建任务" in host.texts() }
        host.click("创建任务")
        // The member shows in the dialog as name plus phone, and waiting for that entry lets the
        // dialog load before its fields are filled.
        host.settle(3) { "李销售13720000026" in host.texts() }
        host.type("任务标题", "拜访华南客户")
        host.type("拜访目的", "续签年度冷链合同")
        host.click("李销售13720000026")
        // The confirming 创建任务 is the second of the two matching texts, so index 1 is clicked.
        host.clickNth("创建任务", 1)
        host.settle(5) { "拜访华南客户" in host.texts() }

        OrgUser.signIn("13720000026", "")
        BillingTestData.addPlan(StandIns.backend, "plan_practice", "练习版", 9900, 60, listOf("practice_visit"))
        // The plan goes to whichever id the signed-in client holds, so the member must sign in
        // before the grant.
        SignedInUser.paid(StandIns.backend, OrgUser.be().apiClient.userId, "plan_practice", mapOf("text_tokens" to 100_000L))
        // The route is opened again for the member's sign-in instead of reusing the first
        // account's host.
        host = OrgUser.open("task-dispatch")
        host.settle(5) { "接单" in host.texts() }
        host.click("接单")
        host.settle(5) { "去陪练" in host.texts() }
        host.click("去陪练")
        host.settle(10) { "AI 调查" in host.texts() }
        // The purpose typed under the first account shows on the practice page, so the task
        // carried it across accounts.
        assertTrue(host.texts().toString(), "续签年度冷链合同" in host.texts())
    }
}
