/*
 * Signs a user in and opens the support entry from the profile. On the ticket tab it fills in a
 * title and a description and submits them. It then reads the ticket back through the Room DAO for
 * the current support user id and compares its category, title and description.
 */
package com.raltero.app.ui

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

/** Support (support route, the profile's 客服中心): a ticket submitted on the ticket tab is stored for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SupportScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun ticketIsStored() {
        val host = SignedInUser.started(StandIns.backend, "13700000022").first
        SignedInUser.openProfileEntry(host, "客服中心")
        host.settle(3) { "工单" in host.texts() }
        host.click("工单")
        host.click("提交工单")
        host.type("标题", "无法登录")
        host.type("详细描述", "验证码收不到")
        host.click("提交")
        // The DAO and user id are read before the wait, and the query runs only after the title
        // shows on screen.
        val dao = RalteRoApp.instance.database.supportTicketDao()
        val user = currentSupportUserId()
        host.settle(5) { "无法登录" in host.texts() }
        // single() fails if this user has zero tickets or more than one, so exactly one submit
        // must be stored.
        val ticket = runBlocking { dao.getTicketsForUser(user).first() }.single()
        // The category is never picked in the form, so Bug反馈 is the value the form submits on its
        // own.
        assertEquals(listOf("Bug反馈", "无法登录", "验证码收不到"), listOf(ticket.category, ticket.title, ticket.description))
    }
}
