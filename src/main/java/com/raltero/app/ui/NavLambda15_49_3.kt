/*
 * Opens the olympiad code route for a chosen topic, appending the topic's id to the route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.OlympiadTopic
import kotlin.jvm.internal.Lambda

class NavLambda15_49_3(
    private val navController: NavHostController
) : Lambda<Unit>(1), (OlympiadTopic) -> Unit {
    override fun invoke(topic: OlympiadTopic) {
        // Stored first, because the code submission composable reads this shared value and
        // composes nothing while it is null.
        currentOlympiadTopic = topic
        navController.navigate("sync-olympiad-code/${topic.id}")
    }
}
