package com.raltero.app.practice

import com.raltero.app.StandIns
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/** The course-center route: a text course is uploaded to the backend, listed, and opened in the player. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CourseCenterTest : PracticeUserTest() {
    @Test
    fun textCourseIsAddedAndListed() {
        signIn("13700000033")
        val host = open("course-center")
        host.settle(5)
        host.click("添加")
        host.click("添加文本")
        host.type("标题", "冷链温控培训")
        host.type("内容", "冷藏车厢温度应保持在2到8摄氏度。")
        // This second 添加 is the dialog's confirm, not the opening menu.
        host.click("添加")
        host.settle(10) { "冷链温控培训" in host.texts() }
        val course = BillingTestData.rows(StandIns.backend, "courses").single()
        assertTrue(course.toString(), course["title"] == "冷链温控培训" && course["file_type"] == "txt")
        host.click("冷链温控培训")
        host.settle(5) { "暂不支持此格式预览" in host.texts() }
        assertTrue(host.texts().toString(), "暂不支持此格式预览" in host.texts() && "TXT" in host.texts())
    }
}
