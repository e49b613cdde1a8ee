/*
 * Opens the olympiad topic route for a chosen topic, with the topic's id as the route's last
 * segment.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.data.OlympiadTopic
import kotlin.jvm.internal.Lambda

class NavLambda15_49_2(
    private val navController: NavHostController
) : Lambda<Unit>(1), (OlympiadTopic) -> Unit {
    override fun invoke(topic: OlympiadTopic) {
        // Set before navigating, so a destination that reads currentOlympiadTopic finds this
        // topic.
        currentOlympiadTopic = topic
        navController.navigate("sync-olympiad-topic/${topic.id}")
    }
}
