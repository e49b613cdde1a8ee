/*
 * Signs a user in and captures the navigation controller from the start callback, then opens 意见反馈
 * from the profile, types a description and submits. Leaving the feedback route marks the submit
 * as finished. The user's tickets are then read from the database and must hold exactly one, with
 * that category and text.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 意见反馈 (feedback route), from the profile: the feedback and contact are stored as the user's 意见反馈 ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedbackTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun feedbackIsStoredAsATicket() {
        lateinit var nav: NavHostController
        val host = SignedInUser.started(StandIns.backend, "13800138097") { nav = it }.first
        SignedInUser.openProfileEntry(host, "意见反馈")
        host.settle(5) { nav.currentDestination?.route == "feedback" }
        host.type("请详细描述您遇到的问题或建议（不少于 10 字）", "导出报告时偶尔卡住")
        host.click("提交反馈")
        // The wait ends when the destination is no longer feedback, which the test takes as the
        // submit being done.
        host.settle(5) { nav.currentDestination?.route != "feedback" }
        // single() fails unless exactly one ticket is stored for that user.
        val ticket = runBlocking { RalteRoApp.instance.database.supportTicketDao().getTicketsForUser(currentSupportUserId()).first() }.single()
        assertEquals(listOf("意见反馈", "导出报告时偶尔卡住"), listOf(ticket.category, ticket.description))
    }
}
