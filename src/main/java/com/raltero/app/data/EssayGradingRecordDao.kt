package com.raltero.app.data

import androidx.room.Dao

/** No caller reads or writes essay_grading_records through its own DAO yet. */
@Dao
interface EssayGradingRecordDao
