package com.raltero.app.org

import com.raltero.app.StandIns
import com.raltero.app.org.OrgUser.be
import com.raltero.app.org.OrgUser.open
import com.raltero.app.org.OrgUser.signIn
import com.raltero.app.org.OrgUser.team
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Organisation visit statistics: the creator (the org admin) has the AI analyse a member's visits. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp") // tall enough that the list shows the analysis card
class OrgStatsAnalysisTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun aiAnalysesTheMembersVisits() {
        StandIns.startApp()
        val orgId = team("13750000001", "13750000002", "分析组")
        runBlocking {
            for ((id, scene) in listOf("a" to "产品演示", "b" to "价格谈判")) be().syncSessionToCloud(
                mapOf("id" to "s-13750000002-$id", "sceneName" to scene, "sessionType" to "normal", "durationSeconds" to 600),
                emptyList(), null, orgId
            ).getOrThrow()
        }
        signIn("13750000001", "")
        val org = OrganizationManager.currentOrgFlow.value!!
        val route = "org-stats/" + java.net.URLEncoder.encode(org.path.ifBlank { org.id }, "UTF-8")
        val host = open(route, "org-stats/{orgPath}")
        // The member's visits are listed, one card each, with the scene after the org and department.
        host.settle(5) { host.texts().count { it == "李销售13750000002" } == 2 && host.texts().any { it.endsWith(" · 价格谈判") } }
        assertTrue(host.texts().toString(), host.texts().any { it.endsWith(" · 产品演示") })
        // The group's department card counts them, and the visits' header names how many there are.
        assertTrue(host.texts().toString(), "分析组" in host.texts() && "均时" in host.texts() && "下级拜访记录 (2)" in host.texts())
        host.click("开始 AI 分析")
        host.settle(30) { "重新分析" in host.texts() }
        // The analysis is on screen, and it was made from the member's visits.
        val summary = OrganizationManager.aiAnalysisFlow.value!!.summary
        assertTrue(host.texts().toString(), summary.isNotBlank() && summary in host.texts())
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("• ") && "李销售13750000002 | 分析组" in it && "产品演示" in it })
        // The department ranking the prompt asks for is listed under its heading.
        val ranking = OrganizationManager.aiAnalysisFlow.value!!.departmentRanking
        assertTrue(ranking.toString(), ranking.isNotEmpty() && "部门排行" in host.texts())
    }
}
