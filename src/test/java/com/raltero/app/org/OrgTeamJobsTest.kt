/*
 * Each test builds a two-person organisation with OrgUser.team: the admin creates it and the
 * member joins by invite code. Some tests then sync the member's sessions through the adapter. The
 * test then signs in as the user whose screen is under test, opens a route, drives it by its
 * visible texts, and checks both the screen and the backend's stored state through be(). Sign-ins
 * switch the adapter's current user, so order matters: right after team() the member is the last
 * one signed in, so sessions synced there are made under the member's sign-in.
 */
package com.raltero.app.org

import com.raltero.app.StandIns
import com.raltero.app.org.OrgUser.be
import com.raltero.app.org.OrgUser.open
import com.raltero.app.org.OrgUser.signIn
import com.raltero.app.org.OrgUser.team
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Team jobs of an organisation made through the backend stand-in: its creator (the org admin) and
 * a member who joined with the invite code, each reaching the route's screen as the route table
 * registers it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class OrgTeamJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    /**
     * Reads the member list straight from the backend through the adapter. The response may hold
     * it under "members" or "list"; if it holds neither, the cast of null fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun members(orgId: String): List<Map<String, Any?>> = runBlocking {
        val m = be().getOrgMembers(orgId).getOrThrow()
        (m["members"] ?: m["list"]) as List<Map<String, Any?>>
    }

    /**
     * The admin opens the member's row twice: first to promote the member to admin, then to remove
     * them. Each change is checked in the backend's list, not only on screen.
     */
    @Test
    fun teamMembersAdminPromotesAndRemoves() {
        StandIns.pointAppAtBackend()
        val orgId = team("13710000001", "13710000002", "成员管理组")
        signIn("13710000001", "")
        val host = open("team-members")
        host.settle(5) { "李销售13710000002" in host.texts() }
        host.click("李销售13710000002")
        host.settle(2) { "设为管理员" in host.texts() }
        host.click("设为管理员")
        // The lambda polls the backend on each settle round until the role change has landed.
        host.settle(5) { members(orgId).any { it["userPhone"] == "13710000002" && it["role"] == "admin" } }
        assertEquals("admin", members(orgId).single { it["userPhone"] == "13710000002" }["role"])

        host.click("李销售13710000002")
        host.settle(2) { "移除成员" in host.texts() }
        host.click("移除成员")
        // Only the admin's own membership should be left after the removal.
        host.settle(5) { members(orgId).size == 1 }
        assertEquals(listOf("13710000001"), members(orgId).map { it["userPhone"] })
    }

    /**
     * A third user asks to join while signed in. The admin then signs in and approves the request
     * from the pending list.
     */
    @Test
    fun teamMembersAdminApprovesAJoinRequest() {
        StandIns.pointAppAtBackend()
        val orgId = team("13760000001", "13760000002", "审批组")
        signIn("13760000003", "赵专员")
        runBlocking { be().requestJoinOrg(orgId, "新入职").getOrThrow() }
        signIn("13760000001", "")
        val host = open("team-members")
        host.settle(5) { "待审批申请 (1)" in host.texts() }
        host.click("同意")
        // Three members are the admin, the member who joined by code, and the approved newcomer.
        host.settle(5) { members(orgId).size == 3 && "待审批申请 (1)" !in host.texts() }
        assertEquals(3, members(orgId).size)
        // The approved request leaves the list (the pending requests reload after the review).
        assertTrue(host.texts().toString(), "待审批申请 (1)" !in host.texts())
    }

    /**
     * The admin creates a task for the member, the member accepts it, and the admin checks the
     * stats, tabs, notification and detail dialog before cancelling the task. The backend's stored
     * status is checked after the acceptance and again after the cancel.
     */
    @Test
    fun taskIsDispatchedAcceptedAndCancelled() {
        StandIns.pointAppAtBackend()
        val orgId = team("13720000001", "13720000002", "任务派发组")
        signIn("13720000001", "")
        var host = open("task-dispatch")
        host.settle(10) { "创建任务" in host.texts() }
        host.click("创建任务")
        host.settle(3) { "李销售13720000002" in host.texts() }
        host.type("任务标题", "拜访华东客户")
        host.type("拜访目的", "介绍新产品")
        host.type("AI扮演角色", "采购经理")
        // The task's scene comes from the admin's scene templates, picked in the 选择场景 menu.
        host.click("选择场景")
        host.settle(2) { "法律咨询" in host.texts() }
        host.click("法律咨询")
        host.click("李销售13720000002")
        // The form's submit button carries the same text as the button that opened the form, so
        // this click goes by index.
        host.clickNth("创建任务", 1)
        host.settle(5) { "拜访华东客户" in host.texts() }
        // No one has accepted yet, out of the one assignee picked.
        assertTrue(host.texts().toString(), "接单：0/1人" in host.texts())

        signIn("13720000002", "")
        host = open("task-dispatch")
        host.settle(5) { "接单" in host.texts() }
        host.click("接单")
        host.settle(5) { "去陪练" in host.texts() }
        // The task is read back through the adapter to check the stored status and the chosen
        // scene and AI role.
        val task = runBlocking { be().getTasks(orgId, linkedMapOf("orgId" to orgId)).getOrThrow() }
        @Suppress("UNCHECKED_CAST")
        val stored = (task["tasks"] as List<Map<String, Any?>>).single()
        assertEquals("accepted", stored["status"])
        assertEquals("法律咨询" to "采购经理", stored["sceneName"] to stored["aiRole"])

        signIn("13720000001", "")
        host = open("task-dispatch")
        host.settle(5) { "查看接单" in host.texts() }
        // With one assignee who has accepted, the rate is 1/1, which shows as 100%.
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("接单率 100%") })
        // The status tabs filter the list: the accepted task is under 进行中, not under 已完成.
        host.click("已完成")
        host.settle(3) { "拜访华东客户" !in host.texts() }
        assertTrue(host.texts().toString(), "拜访华东客户" !in host.texts())
        host.click("进行中")
        host.settle(3) { "拜访华东客户" in host.texts() }
        // Back to the 全部 tab, so the later steps see the task again.
        host.click("全部")
        // The member's acceptance is in the admin's 接单通知, with 全部已读 while it is unread.
        host.click("通知")
        host.settle(5) { "接单通知" in host.texts() && "全部已读" in host.texts() }
        assertTrue(host.texts().toString(), "李销售13720000002 已接单：拜访华东客户" in host.texts() && "全部已读" in host.texts())
        host.click("全部已读")
        host.settle(5) { "全部已读" !in host.texts() }
        assertTrue(host.texts().toString(), "全部已读" !in host.texts())
        host.click("关闭")
        host.click("查看接单")
        // The dialog counts the assignees and lists the member under 已接单, with none left under 未接单.
        host.settle(2) { "指派人数" in host.texts() }
        val detail = host.texts()
        // The "0" match is loose: it passes if any text on screen is exactly "0".
        assertTrue(detail.toString(), "李销售13720000002" in detail && "未接单" in detail && "0" in detail && "已接单" in detail)
        host.click("取消任务")
        host.settle(5) { "已取消" in host.texts() }
        @Suppress("UNCHECKED_CAST")
        val after = (runBlocking { be().getTasks(orgId, linkedMapOf("orgId" to orgId)).getOrThrow() }["tasks"] as List<Map<String, Any?>>).single()
        // Cancelling on screen must change the stored status, not just the label.
        assertEquals("cancelled", after["status"])
    }

    /**
     * One 600-second session synced for the member must show as one visit on org-stats and as one
     * session of 10 minutes (600 / 60) on org-usage-stats.
     */
    @Test
    fun visitAndUsageStatsCountTheMembersSessions() {
        StandIns.pointAppAtBackend()
        val orgId = team("13730000001", "13730000002", "统计组")
        runBlocking {
            be().syncSessionToCloud(
                mapOf("id" to "s-13730000002", "sceneName" to "产品演示", "sessionType" to "normal", "durationSeconds" to 600),
                emptyList(), null, orgId
            ).getOrThrow()
        }
        signIn("13730000001", "")
        // As the organisation card's entry does: the org path, or its id when the state holds no path.
        val org = OrganizationManager.currentOrgFlow.value!!
        val path = org.path.ifBlank { org.id }
        // The pattern argument lets the route's {orgPath} be filled with the encoded path.
        var host = open("org-stats/" + java.net.URLEncoder.encode(path, "UTF-8"), "org-stats/{orgPath}")
        host.settle(5) { "李销售13730000002 · 产品演示" in host.texts() }
        assertTrue(host.texts().toString(), "1次" in host.texts())

        host = open("org-usage-stats")
        host.settle(5) { "李销售13730000002" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("会话 1 · 时长 10 分钟") })
    }

    /**
     * Two practice sessions score opening at 4 and 5, while every other skill scores 7 or more.
     * The team shortfall should therefore name 开场破冰 at the average (4 + 5) / 2 = 4.5, affecting
     * the one member.
     */
    @Test
    fun teamShortfallShowsTheMembersSkillGapsFromSyncedSessions() {
        StandIns.pointAppAtBackend()
        val orgId = team("13740000001", "13740000002", "短板组")
        runBlocking {
            for ((id, opening) in listOf("a" to 4, "b" to 5)) be().syncSessionToCloud(
                mapOf("id" to "s-13740000002-$id", "sceneName" to "陪练", "sessionType" to "practice"), emptyList(),
                mapOf("skillScores" to mapOf("opening" to opening, "discovery" to 8, "recommendation" to 7, "objection" to 9, "closing" to 8)), orgId
            ).getOrThrow()
        }
        signIn("13740000001", "")
        val host = open("team-shortfall")
        host.settle(30) { "团队共性短板" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "开场破冰" in host.texts() && "4.5/10" in host.texts() && "1 人受影响" in host.texts())
        assertTrue(host.texts().toString(), "团队整体能力" in host.texts())
        // The member's row can lie below the visible area, so it is scrolled in before the click.
        host.scrollTo("李销售13740000002")
        host.click("李销售13740000002")
        host.settle(2) { "短板：开场破冰" in host.texts() }
        assertTrue(host.texts().toString(), "短板：开场破冰" in host.texts())
    }

    /**
     * A single synced session with a low opening score gives the AI a shortfall to turn into a
     * training suggestion. Confirming that suggestion must store exactly one task, carrying the
     * suggestion's title.
     */
    @Test
    fun teamShortfallSuggestionDispatchesTheTrainingTaskToTheTeam() {
        StandIns.pointAppAtBackend()
        val orgId = team("13750000001", "13750000002", "建议组")
        runBlocking {
            be().syncSessionToCloud(
                mapOf("id" to "s-13750000002", "sceneName" to "陪练", "sessionType" to "practice"), emptyList(),
                mapOf("skillScores" to mapOf("opening" to 4, "discovery" to 8, "recommendation" to 7, "objection" to 9, "closing" to 8)), orgId
            ).getOrThrow()
        }
        signIn("13750000001", "")
        val host = open("team-shortfall")
        // The shortfalls load from the backend in the background: wait for them, as long as a busy machine needs.
        host.settle(30) { "团队共性短板" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "团队共性短板" in host.texts())
        host.scrollTo("生成训练建议")
        host.click("生成训练建议")
        host.settle(30) { host.laidOutTexts().any { it.startsWith("标题：") } }
        host.scrollTo("确认下发")
        // The title is the text between "标题：" and the first line break of the suggestion block.
        val title = host.texts().first { it.startsWith("标题：") }.substringAfter("标题：").substringBefore("\n")
        host.click("确认下发")
        host.settle(3) { "一键创建训练任务" in host.texts() }
        assertTrue(host.texts().toString(), title in host.texts())
        host.click("确认创建")
        @Suppress("UNCHECKED_CAST")
        fun tasks() = runBlocking { be().getTasks(orgId, linkedMapOf("orgId" to orgId)).getOrThrow() }["tasks"] as List<Map<String, Any?>>
        host.settle(5) { tasks().isNotEmpty() }
        val task = tasks().single()
        assertEquals(title, task["title"])
        // The stored scene name is the one the suggestion derived from the 开场破冰 shortfall.
        assertEquals("开场破冰强化训练", task["sceneName"])
    }
}
