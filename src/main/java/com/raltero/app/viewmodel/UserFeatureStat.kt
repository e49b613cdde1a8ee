/*
 * How often one user used one feature, with the last use time.
 */
package com.raltero.app.viewmodel

data class UserFeatureStat(
    val useCount: Int,
    val userId: String,
    val nickname: String,
    val phone: String,
    val feature: String,
    val lastUse: String
)
