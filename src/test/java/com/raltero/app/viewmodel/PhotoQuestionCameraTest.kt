/*
 * Takes the photo-question module through the camera. studyModuleFromHome signs in a paid user and
 * opens 拍照讲题 from home's 同步学. shootPage taps 点击拍照 and writes a page into photo_q.jpg before it
 * returns the camera result. The test then waits for the result cards and checks that the current
 * user has one stored record.
 */
package com.raltero.app.viewmodel

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 拍照讲题's camera: the question photographed into the screen's cache file is explained and kept
 * (a class of its own for the FileProvider's per-process roots, as HomeworkDiagnosisCameraTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PhotoQuestionCameraTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun photographedQuestionIsExplained() {
        val host = studyModuleFromHome("13900000064", "photo_question", "拍照讲题") { }
        shootPage(host, "点击拍照", "photo_q.jpg")
        host.settle(40) { "加入错题本 · 提炼知识库" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "解题思路" in host.texts())
        val uid = SyncDetailViewModel.currentUserId()
        // single() throws unless exactly one record is listed, so this line checks that the
        // photographed question was kept once.
        runBlocking { RalteRoApp.instance.database.photoQuestionRecordDao().getRecords(uid).first() }.single()
    }
}
