/*
 * Describes an available release, including its download URL, size and MD5 text.
 */
package com.raltero.app.update

data class VersionInfo(
    val latestVersion: String,
    val latestCode: Int,
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val updateLog: String,
    val fileSize: Long,
    val md5: String
)
