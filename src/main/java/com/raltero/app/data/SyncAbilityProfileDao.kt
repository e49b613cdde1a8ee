package com.raltero.app.data

import androidx.room.Dao

/** No caller reads or writes sync_ability_profile through its own DAO yet. */
@Dao
interface SyncAbilityProfileDao
