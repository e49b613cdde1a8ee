package com.raltero.app.practice

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.docs.ScreenHost
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment

/** The practice tests' start: a user signed in through the app, with the skill scores that two reviewed practice visits stored. */
abstract class PracticeUserTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    val app get() = RuntimeEnvironment.getApplication() as RalteRoApp
    lateinit var auth: AuthViewModel

    fun signIn(phone: String) {
        StandIns.startApp()
        auth = SignedInUser.signIn(StandIns.backend, phone)
        runBlocking {
            listOf(6.0, 9.0).forEachIndexed { i, s ->
                app.database.skillScoreRecordDao().insertRecord(SkillScoreRecord("ssr$i", CloudService.userId, "practice_$i", "practice",
                    "门店拜访", opening = s, discovery = s - 1, recommendation = s, objection = s - 2, closing = s, overallScore = s))
            }
        }
    }

    /** The app's graph opened at [route]. */
    fun open(route: String): ScreenHost = SignedInUser.route(auth, route)
}
