/*
 * Holds organization toggles and limits, with defaults of 500 MB and 50 members.
 */
package com.raltero.app.data

data class OrgSettings(
    val allowMemberUploadKb: Boolean = true,
    val aiProviderShared: Boolean = true,
    val kbMaxSizeMb: Int = 500,
    val maxMembers: Int = 50,
    val kbStorageConfig: KbStorageConfig? = null
)
