package com.raltero.app.ui

import com.raltero.app.org.OrgUser
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.raltero.app.StandIns

/**
 * Organisation (route organization): a user creates an organisation and becomes its admin, a second
 * user joins with its invite code, a third asks to join through the search and the creator approves,
 * then pulls a fourth in by phone number.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class OrganizationScreenTest {

    companion object {
        // Before the app's classes load: the stand-in sets the properties that point the app at it.
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    private fun app() = RuntimeEnvironment.getApplication()

    /** Signs [phone] in through the app's backend client (the stand-in's captcha and SMS code). */
    private fun signIn(phone: String, nickname: String) = runBlocking {
        val be = BackendFactory.getBackend(app()) as CtyunBackendAdapter
        if (be.login(phone, "robolectric", "sn-$phone").isSuccess) return@runBlocking
        val token = be.getCaptcha().getOrThrow()["captchaToken"] as String
        be.sendSmsCode(phone, token, StandIns.backend.captchaText(token)).getOrThrow()
        be.verifySmsCode(phone, StandIns.backend.lastSmsCode(phone), "robolectric", "sn-$phone").getOrThrow()
        be.register(phone, nickname, "robolectric", "sn-$phone").getOrThrow()
    }

    @Suppress("UNCHECKED_CAST")
    private fun memberPhones(): List<Any?> = runBlocking {
        val members = (BackendFactory.backend!!).getOrgMembers(OrganizationManager.getCurrentOrgId()).getOrThrow()
        ((members["members"] ?: members["list"]) as List<Map<String, Any?>>).map { it["userPhone"] }
    }

    /** The route organization in the app's graph, as the profile's 组织管理 opens it. */
    private fun screen() = OrgUser.open("organization")

    @Test
    fun createJoinByCodeAndApproveARequest() {
        StandIns.pointAppAtBackend()

        // The creator: personal mode, then 创建组织.
        signIn("13700000001", "王经理")
        var host = screen()
        host.settle(5) { "个人模式" in host.texts() }
        host.click("创建组织")
        host.type("组织名称", "华东销售部")
        host.click("创建")
        host.settle(5) { "华东销售部" in host.texts() }
        assertTrue(host.texts().toString(), "管理员" in host.texts())
        val inviteCode = OrganizationManager.currentOrgFlow.value!!.inviteCode

        // A second user joins with the invite code.
        signIn("13700000002", "李销售")
        host = screen()
        host.settle(5) { "个人模式" in host.texts() }
        host.click("邀请码加入")
        host.type("输入邀请码", inviteCode)
        host.click("加入")
        host.settle(5) { "华东销售部" in host.texts() }
        assertTrue(host.texts().toString(), "成员" in host.texts())

        // A third user finds it through the search and asks to join.
        signIn("13700000003", "赵专员")
        host = screen()
        host.settle(5) { "个人模式" in host.texts() }
        host.click("搜索组织")
        host.type("输入组织名称关键词", "华东")
        host.click("搜索")
        host.settle(5) { host.texts().count { it == "华东销售部" } > 0 }
        host.click("华东销售部")
        host.type("申请留言（选填）", "新入职")
        host.click("提交申请")
        host.settle(5) { "我的加入申请" in host.texts() }

        // The creator approves it; the stand-in then lists three members.
        signIn("13700000001", "王经理")
        host = screen()
        host.settle(5) { "管理员" in host.texts() }
        host.click("待审批申请")
        host.settle(5) { "「新入职」" in host.texts() }
        assertTrue(host.texts().toString(), "「新入职」" in host.texts())
        host.click("同意")
        host.settle(3)
        assertEquals(3, memberPhones().size)

        // The admin pulls a registered user in by phone number.
        signIn("13700000004", "钱顾问")
        signIn("13700000001", "王经理")
        host = screen()
        host.settle(5) { "按手机号拉入成员" in host.texts() }
        host.click("按手机号拉入成员")
        host.type("手机号", "13700000004")
        host.click("确认拉入")
        host.settle(5) { "确认拉入" !in host.texts() }
        assertEquals(4, memberPhones().size)
        assertTrue(memberPhones().toString(), "13700000004" in memberPhones())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun searchKeepsAnAmpersandInTheKeyword() {
        StandIns.pointAppAtBackend()
        signIn("13700000011", "孙经理")
        runBlocking { BackendFactory.backend!!.createOrganization("研发一部", "") }.getOrThrow()
        signIn("13700000012", "周经理")
        runBlocking { BackendFactory.backend!!.createOrganization("研发&测试部", "") }.getOrThrow()
        val found = runBlocking { BackendFactory.backend!!.searchOrganizations("研发&测试") }.getOrThrow()
        assertEquals(listOf("研发&测试部"), (found["organizations"] as List<Map<String, Any?>>).map { it["name"] })
    }
}
