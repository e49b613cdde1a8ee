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
 * 作业诊断's camera: the page photographed into the screen's cache file is graded and kept. A class of
 * its own, so that the FileProvider's roots (kept per process) are this run's cache directory.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HomeworkDiagnosisCameraTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun photographedHomeworkIsDiagnosed() {
        val host = studyModuleFromHome("13900000063", "homework_diagnosis", "作业诊断") { }
        shootPage(host, "点击拍照", "diagnosis_photo.jpg")
        host.settle(40) { host.laidOutTexts().any { it.startsWith("总题数 ") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("总题数 ") })
        val uid = SyncDetailViewModel.currentUserId()
        runBlocking { RalteRoApp.instance.database.photoDiagnosisRecordDao().getRecords(uid).first() }.single()
    }
}
