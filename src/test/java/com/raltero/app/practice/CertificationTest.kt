package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import androidx.compose.ui.semantics.Role
import com.raltero.app.data.CertificationStandard
import com.raltero.app.engine.OrganizationManager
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
 * The certification route: a member without an organisation gets no admin actions; with the
 * standards an admin set, checking the status awards a badge only where the scores pass. An
 * organisation's admin opens 达标认证 from the organisation card and adds a standard through 添加达标标准,
 * saved under the organisation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CertificationTest : PracticeUserTest() {
    @Test
    fun passingScoresEarnABadge() {
        signIn("13700000032")
        val db = app.database
        val host = open("certification")
        host.settle(5) { "暂无达标标准" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "初始化默认标准" !in host.texts() && "添加达标标准" !in host.texts())

        runBlocking {
            db.certificationStandardDao().insertStandard(CertificationStandard("std_overall", category = "overall", categoryName = "综合能力", passingScore = 7.0, minPracticeCount = 2))
            db.certificationStandardDao().insertStandard(CertificationStandard("std_objection", category = "objection", categoryName = "异议处理", passingScore = 7.0, minPracticeCount = 2))
        }
        host.settle(5) { "异议处理" in host.laidOutTexts() }
        host.click("检查我的达标状态")
        val badges = { runBlocking { db.certificationBadgeDao().getBadgesForUser(CloudService.userId).first() } }
        host.settle(10) { badges().isNotEmpty() }
        assertEquals(listOf("overall" to "bronze"), badges().map { it.category to it.badgeLevel })
        host.click("我的勋章")
        host.settle(5) { "综合能力 · 铜牌" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "平均分 7.5 · 练习 2 次" in host.texts())
    }

    @Test
    fun anAdminAddsAStandard() {
        // Signed in through the app (an earlier test's saved sign-in would be restored by a second AuthViewModel).
        signIn("13710000032")
        assertTrue(runBlocking { OrganizationManager.createOrganization("认证组", "") })
        val orgId = OrganizationManager.currentOrgFlow.value!!.id
        val host = open("organization")
        host.settle(5) { "达标认证" in host.laidOutTexts() }
        host.click("达标认证")
        host.settle(5) { "初始化默认标准" in host.laidOutTexts() }
        host.click("添加达标标准")
        host.settle(2) { "选择维度" in host.texts() }
        host.clickRole(Role.RadioButton, 3) // 异议处理
        host.type("达标分数（满分10）", "7.5")
        host.click("确认")
        host.settle(5) { "平均分 ≥ 7.5，练习 ≥ 3 次" in host.laidOutTexts() }
        val saved = runBlocking { app.database.certificationStandardDao().getEnabledStandardsList() }
        assertEquals(listOf(Triple("objection", 7.5, orgId)), saved.map { Triple(it.category, it.passingScore, it.orgId) })
        assertTrue(host.texts().toString(), "初始化默认标准" !in host.texts() && "删除" in host.texts())
    }
}
