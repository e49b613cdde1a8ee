/*
 * Signs in with the base class's two stored score records and opens the training-plan route,
 * capturing its nav controller through the callback. It waits until a plan is shown, reads the
 * active plan back from its table, and checks that the screen shows the plan's title and the
 * averaged skill scores. Clicking 开始训练 must then move the controller to the learning route.
 */
package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The training-plan route: practice scores lead to an AI plan, kept for the user and shown with the skill snapshot; 开始训练 opens the practice visit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class TrainingPlanTest : PracticeUserTest() {
    @Test
    fun planIsGeneratedFromPracticeScores() {
        signIn("13700000029")
        // Filled by the route's callback so the destination can be checked directly instead of
        // through on-screen texts.
        var nav: androidx.navigation.NavHostController? = null
        val host = com.raltero.app.billing.SignedInUser.route(auth, "training-plan") { nav = it }
        val dao = app.database.trainingPlanDao()
        host.settle(30) { "开始训练" in host.texts() }
        // The !! fails the test if no active plan was stored for the user.
        val plan = runBlocking { dao.getActivePlanForUser(CloudService.userId) }!!
        val texts = host.texts()
        // 7.5 is the mean of the seeded openings 6.0 and 9.0; 5.5 is the mean of the objections
        // 4.0 and 7.0, each being its score minus 2.
        assertTrue(texts.toString(), plan.planTitle in texts && "开场破冰：7.5" in texts && "异议处理：5.5" in texts)
        // The exercises are kept as text beginning with a JSON array of objects.
        assertTrue(plan.exercises, plan.exercises.startsWith("[{"))
        // 开始训练 opens the practice visit.
        host.scrollTo("开始训练")
        host.click("开始训练")
        host.settle(5) { nav?.currentDestination?.route == "learning" }
        assertTrue(nav?.currentDestination?.route.toString(), nav?.currentDestination?.route == "learning")
    }
}
