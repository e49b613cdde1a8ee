package com.raltero.app.knowledge

import com.raltero.app.billing.SignedInUser
import com.raltero.app.viewmodel.AiMemoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * AI memory: a note added is stored and listed by the ai-memory route. A
 * class of its own: a screen's view model keeps the first test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AiMemoryJobTest : KnowledgeUserTest() {

    @Test
    fun aiMemoryIsAddedAndListed() {
        val vm = AiMemoryViewModel(app)
        vm.addMemory(4, "preference", "沟通偏好", "客户喜欢先看数据再谈方案")
        SignedInUser.await { vm.state.value.memories.any { it.topic == "沟通偏好" } }
        assertEquals("客户喜欢先看数据再谈方案", vm.state.value.memories.single().content)

        // The ai-memory route lists it.
        val host = SignedInUser.route(auth, "ai-memory")
        host.settle(10) { "沟通偏好" in host.texts() }
        assertTrue(host.texts().toString(), "沟通偏好" in host.texts())

        // A second memory under another category; the category chip and the search narrow the list.
        vm.addMemory(3, "memory", "报价", "周五前回复报价")
        SignedInUser.await { vm.state.value.memories.size == 2 }
        host.click("全部")
        host.settle(5) { "报价" in host.laidOutTexts() }
        host.click("preference")
        host.settle(5) { "沟通偏好" in host.laidOutTexts() && "报价" !in host.laidOutTexts() }
        assertTrue(host.laidOutTexts().toString(), "沟通偏好" in host.laidOutTexts() && "报价" !in host.laidOutTexts())
        host.click("全部")
        host.type("搜索记忆…", "周五")
        host.settle(5) { "报价" in host.laidOutTexts() && "沟通偏好" !in host.laidOutTexts() }
        assertTrue(host.laidOutTexts().toString(), "报价" in host.laidOutTexts() && "沟通偏好" !in host.laidOutTexts())
    }
}
