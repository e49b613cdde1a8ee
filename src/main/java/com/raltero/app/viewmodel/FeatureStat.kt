/*
 * Usage count of one feature and the number of users behind it.
 */
package com.raltero.app.viewmodel

data class FeatureStat(
    val feature: String,
    val count: Int,
    val userCount: Int
)
