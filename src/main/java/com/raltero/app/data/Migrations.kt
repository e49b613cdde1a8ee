/*
 * Upgrades the app's Room database schema one version at a time, from version 4 up to 57, by
 * running raw SQL on the open SupportSQLiteDatabase. Each MIGRATION_x_y value is an anonymous
 * Migration whose migrate body adds columns, creates tables and indexes, rewrites rows, or
 * rebuilds a table by copying it. ALL collects the 53 steps for the database builder, and Room
 * then picks the chain to run: a database stored at v40 runs 40→41, then 41→42, and so on up to
 * 56→57. Each step assumes the schema left by the step before it. A step that has already run on a
 * device never runs there again, so editing it only affects devices that have not yet passed that
 * version.
 */
package com.raltero.app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移定义集合
 *
 * 每个迁移对应一次 schema 升级，按版本号命名。
 * 新增迁移时：
 * 1. 在此处定义 object 继承 Migration
 * 2. 在 ALL 数组中注册
 */
object Migrations {

    /** 全部迁移列表 —— 供 Room.databaseBuilder().addMigrations 使用 */
    val ALL: Array<Migration> by lazy {
        // ALL is lazy because Kotlin initialises an object's properties from top to bottom, and
        // ALL is declared above every MIGRATION_x_y. An eager arrayOf here would read those fields
        // while they were still null; deferring to first access lets the whole object finish
        // initialising first. Room keys each Migration by its start and end versions, so the order
        // in this array does not decide the run order. A new step left out of the array is never
        // offered to Room, though. The listed steps run without a gap from 4 to 57, so no step in
        // this array starts below version 4.
        arrayOf(
            MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
            MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
            MIGRATION_11_12, MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15, MIGRATION_15_16,
            MIGRATION_16_17, MIGRATION_17_18,
            MIGRATION_18_19, MIGRATION_19_20,
            MIGRATION_20_21,
            MIGRATION_21_22, MIGRATION_22_23,
            MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
            MIGRATION_26_27, MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32, MIGRATION_32_33,
            MIGRATION_33_34, MIGRATION_34_35, MIGRATION_35_36, MIGRATION_36_37,
            MIGRATION_37_38, MIGRATION_38_39, MIGRATION_39_40, MIGRATION_40_41,
            MIGRATION_41_42, MIGRATION_42_43, MIGRATION_43_44,
            MIGRATION_44_45, MIGRATION_45_46, MIGRATION_46_47, MIGRATION_47_48, MIGRATION_48_49,
            MIGRATION_49_50, MIGRATION_50_51, MIGRATION_51_52, MIGRATION_52_53,
            MIGRATION_53_54,
            MIGRATION_54_55, MIGRATION_55_56,
            MIGRATION_56_57,
        )
    }

    // ========== v4 → v5 ==========
    val MIGRATION_4_5 = object : Migration(4, 5) {
        // Existing messages read 0 in the new flag. SQLite accepts ADD COLUMN with NOT NULL only
        // when a non-null DEFAULT is given, which is why every NOT NULL column added in this
        // object carries one. ADD COLUMN fails with a duplicate-column error if the column already
        // exists, so none of these ALTER steps can be run twice on the same table.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE messages ADD COLUMN isQuestion INTEGER NOT NULL DEFAULT 0")
        }
    }

    // ========== v5 → v6 ==========
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns are nullable TEXT with no default, so every message that existed before
            // this step holds NULL in them. Most columns added later in this object are NOT NULL
            // with a default instead.
            db.execSQL("ALTER TABLE messages ADD COLUMN originalContent TEXT")
            db.execSQL("ALTER TABLE messages ADD COLUMN originalRole TEXT")
        }
    }

    // ========== v6 → v7 ==========
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // After this step, existing sessions carry the default pair of role labels, an empty
            // confirmedRolesJson and roleLocked 0. New rows that omit these columns get the same
            // values.
            db.execSQL("ALTER TABLE sessions ADD COLUMN proLabel TEXT NOT NULL DEFAULT '服务者'")
            db.execSQL("ALTER TABLE sessions ADD COLUMN cliLabel TEXT NOT NULL DEFAULT '服务对象'")
            db.execSQL("ALTER TABLE sessions ADD COLUMN confirmedRolesJson TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN roleLocked INTEGER NOT NULL DEFAULT 0")
        }
    }

    // ========== v7 → v8 ==========
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both device columns start empty for users who existed before v8.
            db.execSQL("ALTER TABLE users ADD COLUMN deviceModel TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN deviceSN TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v8 → v9 ==========
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing sessions become sessionType 'normal' with empty text fields. They also get
            // latitude and longitude 0.0, which is the same value as a real point at 0,0, so these
            // two columns alone cannot tell an unset location apart from that point.
            db.execSQL("ALTER TABLE sessions ADD COLUMN sessionType TEXT NOT NULL DEFAULT 'normal'")
            db.execSQL("ALTER TABLE sessions ADD COLUMN learningMode TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN customerProfile TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN reviewJson TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN latitude REAL NOT NULL DEFAULT 0.0")
            db.execSQL("ALTER TABLE sessions ADD COLUMN longitude REAL NOT NULL DEFAULT 0.0")
            db.execSQL("ALTER TABLE sessions ADD COLUMN locationAddress TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN checkInPhotoPath TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v9 → v10 ==========
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS todos (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    title TEXT NOT NULL DEFAULT '',
                    description TEXT NOT NULL DEFAULT '',
                    status TEXT NOT NULL DEFAULT 'pending',
                    priority TEXT NOT NULL DEFAULT 'medium',
                    dueDate INTEGER NOT NULL DEFAULT 0,
                    source TEXT NOT NULL DEFAULT 'manual',
                    sessionId TEXT NOT NULL DEFAULT '',
                    sessionSceneName TEXT NOT NULL DEFAULT '',
                    assignerId TEXT NOT NULL DEFAULT '',
                    assignerName TEXT NOT NULL DEFAULT '',
                    checkInLatitude REAL NOT NULL DEFAULT 0.0,
                    checkInLongitude REAL NOT NULL DEFAULT 0.0,
                    checkInAddress TEXT NOT NULL DEFAULT '',
                    checkInPhotoPath TEXT NOT NULL DEFAULT '',
                    checkInTime INTEGER NOT NULL DEFAULT 0,
                    completedAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v10 → v11 ==========
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The organizations table is created first and six ALTERs follow. If any statement
            // throws, the exception leaves migrate and the upgrade fails. The departments default
            // is a JSON array of four department names stored as plain TEXT; SQLite does not parse
            // it, so whatever reads the column must decode it.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS organizations (
                    id TEXT NOT NULL PRIMARY KEY,
                    name TEXT NOT NULL DEFAULT '',
                    shortName TEXT NOT NULL DEFAULT '',
                    level INTEGER NOT NULL DEFAULT 0,
                    parentId TEXT NOT NULL DEFAULT '',
                    path TEXT NOT NULL DEFAULT '',
                    departments TEXT NOT NULL DEFAULT '["市场部","销售部","客服部","保障部"]',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // Every user who existed before v11 gets an empty orgId and department and isAdmin 0,
            // so none of them counts as an admin until the app writes a new value.
            db.execSQL("ALTER TABLE users ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN department TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN isAdmin INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE users ADD COLUMN managedOrgPath TEXT NOT NULL DEFAULT ''")
            // Sessions get the same orgId and department pair as users, empty for rows that
            // existed before v11.
            db.execSQL("ALTER TABLE sessions ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN department TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v11 → v12 ==========
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A single TEXT column; existing sessions read an empty visitPurpose.
            db.execSQL("ALTER TABLE sessions ADD COLUMN visitPurpose TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v12 → v13 ==========
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The seven portrait columns are added to users; all text fields start empty and
            // portraitUpdatedAt starts at 0 for existing users.
            db.execSQL("ALTER TABLE users ADD COLUMN portraitProfession TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitSpecialties TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitCommunicationStyle TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitSceneTags TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitSummary TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitCorrectionLog TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitUpdatedAt INTEGER NOT NULL DEFAULT 0")
        }
    }

    // ========== v13 → v14 ==========
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE sessions ADD COLUMN selectedRole TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sessions ADD COLUMN selectedRoleLabel TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v14 → v15 ==========
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // This step touches two tables, sessions and messages. The second ALTER runs only
            // after the first succeeds.
            db.execSQL("ALTER TABLE sessions ADD COLUMN partnerTag TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE messages ADD COLUMN speakerId TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v15 → v16 ==========
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing sessions read an empty audioUri.
            db.execSQL("ALTER TABLE sessions ADD COLUMN audioUri TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v16 → v17 ==========
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns default to 0, so a message that existed before v17 has startMs equal to
            // endMs, which is a zero-length span.
            db.execSQL("ALTER TABLE messages ADD COLUMN startMs INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE messages ADD COLUMN endMs INTEGER NOT NULL DEFAULT 0")
        }
    }

    // ========== v17 → v18 ==========
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE todos ADD COLUMN selectedRole TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE todos ADD COLUMN selectedRoleLabel TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v18 → v19 ==========
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing sessions read an empty methodology.
            db.execSQL("ALTER TABLE sessions ADD COLUMN methodology TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v19 → v20 ==========
    val MIGRATION_19_20 = object : Migration(19, 20) {
        // A data-only step that changes no schema. It relies on users already having memberLevel,
        // aiMinutesTotal and cloudSyncEnabled columns. The first UPDATE turns each 'trial' row
        // into 'member' with 1000 minutes and cloud sync on. The second then sets 1000 for every
        // 'member' row, including the rows just converted. For example, a trial user with 60
        // minutes ends as member, 1000, sync 1, and a member with 300 ends at 1000. Rows with any
        // other memberLevel are untouched.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 将所有 trial 用户升级为正式用户
            db.execSQL("UPDATE users SET memberLevel = 'member', aiMinutesTotal = 1000, cloudSyncEnabled = 1 WHERE memberLevel = 'trial'")
            // 正式用户 AI 时长统一为 1000
            db.execSQL("UPDATE users SET aiMinutesTotal = 1000 WHERE memberLevel = 'member'")
        }
    }

    // ========== v20 → v21 ==========
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Two more portrait text columns, both empty for existing users.
            db.execSQL("ALTER TABLE users ADD COLUMN portraitCareerGoal TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE users ADD COLUMN portraitSkillGaps TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v21 → v22 ==========
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Rows in system_messages inserted with only an id default to type 'announcement',
            // priority 0, isRead 0 and readAt 0.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS system_messages (
                    id TEXT NOT NULL PRIMARY KEY,
                    title TEXT NOT NULL DEFAULT '',
                    content TEXT NOT NULL DEFAULT '',
                    type TEXT NOT NULL DEFAULT 'announcement',
                    priority INTEGER NOT NULL DEFAULT 0,
                    isRead INTEGER NOT NULL DEFAULT 0,
                    publishedAt INTEGER NOT NULL DEFAULT 0,
                    readAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v22 → v23 ==========
    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All five dimension scores and overallScore are REAL with default 0.0. A record
            // inserted without scores therefore reads as zero rather than NULL.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS skill_score_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    sessionId TEXT NOT NULL DEFAULT '',
                    sessionType TEXT NOT NULL DEFAULT 'normal',
                    sceneName TEXT NOT NULL DEFAULT '',
                    opening REAL NOT NULL DEFAULT 0.0,
                    discovery REAL NOT NULL DEFAULT 0.0,
                    recommendation REAL NOT NULL DEFAULT 0.0,
                    objection REAL NOT NULL DEFAULT 0.0,
                    closing REAL NOT NULL DEFAULT 0.0,
                    overallScore REAL NOT NULL DEFAULT 0.0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v23 → v24 (话术卡片) ==========
    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // List-like columns default to the JSON text '[]', and isBuiltin defaults to 1. A card
            // inserted without that flag is therefore stored as built-in, and user-created cards
            // must set it to 0 explicitly.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS script_cards (
                    id TEXT NOT NULL PRIMARY KEY,
                    category TEXT NOT NULL DEFAULT '',
                    title TEXT NOT NULL DEFAULT '',
                    steps TEXT NOT NULL DEFAULT '[]',
                    keyPoints TEXT NOT NULL DEFAULT '[]',
                    difficulty TEXT NOT NULL DEFAULT 'beginner',
                    sceneIds TEXT NOT NULL DEFAULT '[]',
                    tags TEXT NOT NULL DEFAULT '[]',
                    isBuiltin INTEGER NOT NULL DEFAULT 1,
                    usageCount INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v24 → v25 (训练计划) ==========
    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // exercises defaults to the JSON text '[]'. isCompleted and completedAt start at 0 for
            // a plan inserted without them.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS training_plans (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    weakDimension TEXT NOT NULL DEFAULT '',
                    weakScore REAL NOT NULL DEFAULT 0.0,
                    planTitle TEXT NOT NULL DEFAULT '',
                    planDescription TEXT NOT NULL DEFAULT '',
                    exercises TEXT NOT NULL DEFAULT '[]',
                    weekSummary TEXT NOT NULL DEFAULT '',
                    isCompleted INTEGER NOT NULL DEFAULT 0,
                    completedAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v25 → v26 (克隆模板) ==========
    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // distributeStatus defaults to 'local' and distributeCount to 0. steps and keyPoints
            // hold JSON text defaulting to '[]', the same shape as in script_cards.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS clone_templates (
                    id TEXT NOT NULL PRIMARY KEY,
                    sourceSessionId TEXT NOT NULL DEFAULT '',
                    sourceUserId TEXT NOT NULL DEFAULT '',
                    sourceUserName TEXT NOT NULL DEFAULT '',
                    sceneName TEXT NOT NULL DEFAULT '',
                    category TEXT NOT NULL DEFAULT '',
                    title TEXT NOT NULL DEFAULT '',
                    steps TEXT NOT NULL DEFAULT '[]',
                    keyPoints TEXT NOT NULL DEFAULT '[]',
                    sampleDialogue TEXT NOT NULL DEFAULT '',
                    overallScore REAL NOT NULL DEFAULT 0.0,
                    distributeStatus TEXT NOT NULL DEFAULT 'local',
                    distributeCount INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v26 → v27 ==========
    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Creates two tables in one step. A standard row inserted without these values gets
            // passingScore 8.0, minPracticeCount 3 and isEnabled 1.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS certification_standards (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL DEFAULT '',
                    category TEXT NOT NULL DEFAULT '',
                    categoryName TEXT NOT NULL DEFAULT '',
                    passingScore REAL NOT NULL DEFAULT 8.0,
                    minPracticeCount INTEGER NOT NULL DEFAULT 3,
                    isEnabled INTEGER NOT NULL DEFAULT 1,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // The badge table stores its own copy of passingScore, defaulting to 0.0, beside score
            // and practiceCount. badgeLevel defaults to 'bronze'.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS certification_badges (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    userName TEXT NOT NULL DEFAULT '',
                    orgId TEXT NOT NULL DEFAULT '',
                    category TEXT NOT NULL DEFAULT '',
                    categoryName TEXT NOT NULL DEFAULT '',
                    score REAL NOT NULL DEFAULT 0.0,
                    practiceCount INTEGER NOT NULL DEFAULT 0,
                    passingScore REAL NOT NULL DEFAULT 0.0,
                    badgeLevel TEXT NOT NULL DEFAULT 'bronze',
                    issuedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v27 → v28 ==========
    val MIGRATION_27_28 = object : Migration(27, 28) {
        // SQLite cannot add a foreign key to an existing table with ALTER TABLE. This step
        // therefore builds reports_new with the constraint, copies the rows across, drops the old
        // table and renames the new one into place. With foreign keys enforced, ON DELETE CASCADE
        // removes a session's reports when the session is deleted.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 重建 reports 表，为 sessionId 添加外键约束
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS reports_new (
                    id TEXT NOT NULL PRIMARY KEY,
                    sessionId TEXT NOT NULL,
                    sceneId TEXT NOT NULL DEFAULT '',
                    sceneName TEXT NOT NULL DEFAULT '',
                    reportType TEXT NOT NULL DEFAULT '',
                    content TEXT NOT NULL DEFAULT '{}',
                    respondentInfo TEXT NOT NULL DEFAULT '{}',
                    createdAtStr TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0,
                    version INTEGER NOT NULL DEFAULT 1,
                    isDesensitized INTEGER NOT NULL DEFAULT 0,
                    changeLog TEXT NOT NULL DEFAULT '',
                    FOREIGN KEY (sessionId) REFERENCES sessions(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // SELECT * maps columns by position, not by name. The old reports table must therefore
            // have exactly these 13 columns in this order; otherwise the insert fails on the
            // column count or puts values into the wrong columns. If foreign keys are enforced on
            // this connection, a report whose sessionId matches no session also fails here.
            db.execSQL("INSERT INTO reports_new SELECT * FROM reports")
            // Dropping the old table also drops any index it carried. That is why the sessionId
            // index is created again after the rename rather than copied.
            db.execSQL("DROP TABLE reports")
            // The rename must follow the DROP, because the name reports is still taken until then.
            db.execSQL("ALTER TABLE reports_new RENAME TO reports")
            // The index on the child column lets SQLite find a session's reports without a full
            // scan, both for lookups and when a cascade delete runs.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_reports_sessionId ON reports(sessionId)")
        }
    }

    // ========== v28 → v29 ==========
    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // textbooks has no foreign keys and is the root of the textbook, lesson and word
            // cascade created in this step. grade and semester default to 1.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS textbooks (
                    id TEXT NOT NULL PRIMARY KEY,
                    grade INTEGER NOT NULL DEFAULT 1,
                    semester INTEGER NOT NULL DEFAULT 1,
                    name TEXT NOT NULL DEFAULT '',
                    subject TEXT NOT NULL DEFAULT '语文'
                )
            """.trimIndent())
            // lessons.textbookId references textbooks with cascade. When foreign keys are
            // enforced, an inserted lesson must name an existing textbook id, so its '' default
            // only passes if a textbook with that id exists.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS lessons (
                    id TEXT NOT NULL PRIMARY KEY,
                    textbookId TEXT NOT NULL DEFAULT '',
                    lessonOrder INTEGER NOT NULL DEFAULT 0,
                    title TEXT NOT NULL DEFAULT '',
                    content TEXT NOT NULL DEFAULT '',
                    keyWords TEXT NOT NULL DEFAULT '[]',
                    category TEXT NOT NULL DEFAULT '',
                    FOREIGN KEY (textbookId) REFERENCES textbooks(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // Indexes the child column used by the foreign key, so a textbook delete can find its
            // lessons quickly.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_lessons_textbookId ON lessons(textbookId)")
            // words references lessons with cascade. With enforcement on, deleting one textbook
            // removes its lessons and, through them, their words.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS words (
                    id TEXT NOT NULL PRIMARY KEY,
                    lessonId TEXT NOT NULL DEFAULT '',
                    word TEXT NOT NULL DEFAULT '',
                    pinyin TEXT NOT NULL DEFAULT '',
                    english TEXT NOT NULL DEFAULT '',
                    exampleSentence TEXT NOT NULL DEFAULT '',
                    difficulty INTEGER NOT NULL DEFAULT 1,
                    wordOrder INTEGER NOT NULL DEFAULT 0,
                    FOREIGN KEY (lessonId) REFERENCES lessons(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // Same pattern as the lessons index: the child side of the words-to-lessons foreign
            // key is indexed.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_words_lessonId ON words(lessonId)")
            // word_progress stores wordId and userId as plain text with no foreign key. Deleting a
            // word or its lesson therefore leaves its progress rows in place.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS word_progress (
                    id TEXT NOT NULL PRIMARY KEY,
                    wordId TEXT NOT NULL DEFAULT '',
                    userId TEXT NOT NULL DEFAULT '',
                    status TEXT NOT NULL DEFAULT 'new',
                    reviewCount INTEGER NOT NULL DEFAULT 0,
                    correctCount INTEGER NOT NULL DEFAULT 0,
                    lastReviewAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // challenge_results points at lessonId without a constraint. mode defaults to 'zh2en',
            // and score and counts start at 0.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS challenge_results (
                    id TEXT NOT NULL PRIMARY KEY,
                    lessonId TEXT NOT NULL DEFAULT '',
                    userId TEXT NOT NULL DEFAULT '',
                    score INTEGER NOT NULL DEFAULT 0,
                    totalQuestions INTEGER NOT NULL DEFAULT 0,
                    correctCount INTEGER NOT NULL DEFAULT 0,
                    mode TEXT NOT NULL DEFAULT 'zh2en',
                    completedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v29 → v30 ==========
    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A single column added to lessons; existing lessons read an empty englishContent.
            db.execSQL("ALTER TABLE lessons ADD COLUMN englishContent TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v30 → v31 ==========
    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // sentencePairs holds JSON text and defaults to '[]' for existing lessons.
            db.execSQL("ALTER TABLE lessons ADD COLUMN sentencePairs TEXT NOT NULL DEFAULT '[]'")
        }
    }

    // ========== v31 → v32 ==========
    val MIGRATION_31_32 = object : Migration(31, 32) {
        // Takes no action, yet it must stay in ALL: without it no step links 31 to 32, and devices
        // at v31 or below would have no path to 57.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 无结构变更
        }
    }

    // ========== v32 → v33 ==========
    val MIGRATION_32_33 = object : Migration(32, 33) {
        // The largest step, creating every sync_, photo_, essay, handwriting, habits and olympiad
        // table in one go. Only sync_chapters, sync_knowledge_points and photo_diagnosis_wrong
        // declare foreign keys. Each parent table is created before the child that references it.
        // The other tables refer to users, knowledge points, exercises or diagnoses by plain TEXT
        // ids, so deleting a parent row does not remove them.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_subjects (
                    id TEXT NOT NULL PRIMARY KEY,
                    grade INTEGER NOT NULL DEFAULT 0,
                    subjectName TEXT NOT NULL DEFAULT '',
                    subjectCode TEXT NOT NULL DEFAULT '',
                    iconEmoji TEXT NOT NULL DEFAULT '',
                    sortOrder INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // sync_chapters references sync_subjects by subjectId with cascade, the first link of
            // a subject, chapter and knowledge point chain.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_chapters (
                    id TEXT NOT NULL PRIMARY KEY,
                    subjectId TEXT NOT NULL DEFAULT '',
                    chapterOrder INTEGER NOT NULL DEFAULT 0,
                    title TEXT NOT NULL DEFAULT '',
                    description TEXT NOT NULL DEFAULT '',
                    knowledgePointCount INTEGER NOT NULL DEFAULT 0,
                    FOREIGN KEY (subjectId) REFERENCES sync_subjects(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // Indexes the foreign-key column so a subject's chapters can be found, and cascaded,
            // without a full scan.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_chapters_subjectId ON sync_chapters(subjectId)")
            // sync_knowledge_points references chapters with cascade. difficulty defaults to 2,
            // masteryLevel to 'unlearned' and prerequisites to the JSON text '[]'.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_knowledge_points (
                    id TEXT NOT NULL PRIMARY KEY,
                    chapterId TEXT NOT NULL DEFAULT '',
                    pointOrder INTEGER NOT NULL DEFAULT 0,
                    title TEXT NOT NULL DEFAULT '',
                    definition TEXT NOT NULL DEFAULT '',
                    difficulty INTEGER NOT NULL DEFAULT 2,
                    prerequisites TEXT NOT NULL DEFAULT '[]',
                    masteryLevel TEXT NOT NULL DEFAULT 'unlearned',
                    FOREIGN KEY (chapterId) REFERENCES sync_chapters(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // Indexes the chapterId foreign key. MIGRATION_42_43 later empties all three tables of
            // this chain, deleting child rows first.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_knowledge_points_chapterId ON sync_knowledge_points(chapterId)")
            // 8. 答题记录
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_exercises (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    knowledgePointId TEXT NOT NULL DEFAULT '',
                    subjectCode TEXT NOT NULL DEFAULT '',
                    grade INTEGER NOT NULL DEFAULT 0,
                    questionType TEXT NOT NULL DEFAULT 'choice',
                    questionContent TEXT NOT NULL DEFAULT '',
                    options TEXT NOT NULL DEFAULT '[]',
                    correctAnswer TEXT NOT NULL DEFAULT '',
                    studentAnswer TEXT NOT NULL DEFAULT '',
                    isCorrect INTEGER NOT NULL DEFAULT 0,
                    aiExplanation TEXT NOT NULL DEFAULT '',
                    errorType TEXT NOT NULL DEFAULT '',
                    difficulty INTEGER NOT NULL DEFAULT 2,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 9. 错题本
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_wrong_answers (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    exerciseId TEXT NOT NULL DEFAULT '',
                    knowledgePointId TEXT NOT NULL DEFAULT '',
                    subjectCode TEXT NOT NULL DEFAULT '',
                    questionContent TEXT NOT NULL DEFAULT '',
                    studentAnswer TEXT NOT NULL DEFAULT '',
                    correctAnswer TEXT NOT NULL DEFAULT '',
                    aiExplanation TEXT NOT NULL DEFAULT '',
                    errorType TEXT NOT NULL DEFAULT '',
                    masteryStatus TEXT NOT NULL DEFAULT 'unmastered',
                    reviewCount INTEGER NOT NULL DEFAULT 0,
                    nextReviewAt INTEGER NOT NULL DEFAULT 0,
                    reviewHistory TEXT NOT NULL DEFAULT '[]',
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 10. 能力画像
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_ability_profile (
                    userId TEXT NOT NULL PRIMARY KEY,
                    grade INTEGER NOT NULL DEFAULT 0,
                    knowledgeMastery TEXT NOT NULL DEFAULT '{}',
                    errorTendency TEXT NOT NULL DEFAULT '{}',
                    learningSpeed TEXT NOT NULL DEFAULT 'medium',
                    thinkingStyle TEXT NOT NULL DEFAULT 'regular',
                    habitScore INTEGER NOT NULL DEFAULT 0,
                    attitudeScore INTEGER NOT NULL DEFAULT 0,
                    recommendedLevel TEXT NOT NULL DEFAULT 'basic',
                    weakPoints TEXT NOT NULL DEFAULT '[]',
                    strongPoints TEXT NOT NULL DEFAULT '[]',
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 11. 复习计划
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_review_plan (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    wrongAnswerId TEXT NOT NULL DEFAULT '',
                    knowledgePointId TEXT NOT NULL DEFAULT '',
                    reviewDate INTEGER NOT NULL DEFAULT 0,
                    reviewType TEXT NOT NULL DEFAULT 'retry',
                    isCompleted INTEGER NOT NULL DEFAULT 0,
                    completedAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 12. 拍题答疑记录
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS photo_question_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    imagePath TEXT NOT NULL DEFAULT '',
                    recognizedText TEXT NOT NULL DEFAULT '',
                    recognizedFormula TEXT NOT NULL DEFAULT '',
                    aiExplanation TEXT NOT NULL DEFAULT '',
                    variantQuestions TEXT NOT NULL DEFAULT '[]',
                    knowledgePointIds TEXT NOT NULL DEFAULT '[]',
                    grade INTEGER NOT NULL DEFAULT 0,
                    subjectCode TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 13. 拍卷诊断记录
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS photo_diagnosis_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    studentName TEXT NOT NULL DEFAULT '',
                    grade INTEGER NOT NULL DEFAULT 0,
                    subjectCode TEXT NOT NULL DEFAULT '',
                    imagePath TEXT NOT NULL DEFAULT '',
                    totalQuestions INTEGER NOT NULL DEFAULT 0,
                    correctCount INTEGER NOT NULL DEFAULT 0,
                    errorAnalysis TEXT NOT NULL DEFAULT '[]',
                    weakPoints TEXT NOT NULL DEFAULT '[]',
                    habitEvaluation TEXT NOT NULL DEFAULT '{}',
                    attitudeEvaluation TEXT NOT NULL DEFAULT '{}',
                    improvementSuggestions TEXT NOT NULL DEFAULT '[]',
                    essayGradingId TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // 14. 拍卷诊断错题明细
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS photo_diagnosis_wrong (
                    id TEXT NOT NULL PRIMARY KEY,
                    diagnosisId TEXT NOT NULL DEFAULT '',
                    questionNumber INTEGER NOT NULL DEFAULT 0,
                    questionContent TEXT NOT NULL DEFAULT '',
                    studentAnswer TEXT NOT NULL DEFAULT '',
                    correctAnswer TEXT NOT NULL DEFAULT '',
                    errorType TEXT NOT NULL DEFAULT '',
                    errorAnalysis TEXT NOT NULL DEFAULT '',
                    knowledgePointId TEXT NOT NULL DEFAULT '',
                    FOREIGN KEY (diagnosisId) REFERENCES photo_diagnosis_records(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // photo_diagnosis_records is created just above, so the foreign key of
            // photo_diagnosis_wrong has an existing parent table. This index covers the child side
            // of that key.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_photo_diagnosis_wrong_diagnosisId ON photo_diagnosis_wrong(diagnosisId)")
            // 15. 作文批改记录
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS essay_grading_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    diagnosisId TEXT NOT NULL DEFAULT '',
                    essayType TEXT NOT NULL DEFAULT 'chinese',
                    essayImage TEXT NOT NULL DEFAULT '',
                    essayText TEXT NOT NULL DEFAULT '',
                    totalScore INTEGER NOT NULL DEFAULT 0,
                    dimensionScores TEXT NOT NULL DEFAULT '{}',
                    highlights TEXT NOT NULL DEFAULT '[]',
                    issues TEXT NOT NULL DEFAULT '[]',
                    suggestions TEXT NOT NULL DEFAULT '[]',
                    sampleEssay TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // handwriting_ocr_records is created here and again, with identical columns, in
            // MIGRATION_40_41. On a database that passed this step, the later CREATE ... IF NOT
            // EXISTS does nothing.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS handwriting_ocr_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    imagePath TEXT NOT NULL DEFAULT '',
                    jsonResult TEXT NOT NULL DEFAULT '',
                    plainText TEXT NOT NULL DEFAULT '',
                    blockCount INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // userId is the primary key, so this table holds at most one habits row per user. A
            // second insert for the same user conflicts unless the caller replaces the row.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS study_habits_profile (
                    userId TEXT NOT NULL PRIMARY KEY,
                    readingHabitScore INTEGER NOT NULL DEFAULT 0,
                    writingHabitScore INTEGER NOT NULL DEFAULT 0,
                    checkingHabitScore INTEGER NOT NULL DEFAULT 0,
                    draftUsageScore INTEGER NOT NULL DEFAULT 0,
                    timeManagementScore INTEGER NOT NULL DEFAULT 0,
                    errorCorrectionScore INTEGER NOT NULL DEFAULT 0,
                    completionRate INTEGER NOT NULL DEFAULT 0,
                    seriousnessScore INTEGER NOT NULL DEFAULT 0,
                    challengeAttitudeScore INTEGER NOT NULL DEFAULT 0,
                    correctionWillingness INTEGER NOT NULL DEFAULT 0,
                    persistenceScore INTEGER NOT NULL DEFAULT 0,
                    habitTrend TEXT NOT NULL DEFAULT '{}',
                    diagnosisCount INTEGER NOT NULL DEFAULT 0,
                    lastDiagnosisAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // difficulty defaults to 3, and prerequisites holds JSON text defaulting to '[]'.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS olympiad_topics (
                    id TEXT NOT NULL PRIMARY KEY,
                    subject TEXT NOT NULL DEFAULT '',
                    module TEXT NOT NULL DEFAULT '',
                    topicName TEXT NOT NULL DEFAULT '',
                    description TEXT NOT NULL DEFAULT '',
                    difficulty INTEGER NOT NULL DEFAULT 3,
                    gradeRange TEXT NOT NULL DEFAULT '',
                    prerequisites TEXT NOT NULL DEFAULT '[]',
                    textbookLink TEXT NOT NULL DEFAULT '',
                    sortOrder INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // language defaults to 'cpp', and isCorrect is stored as INTEGER 0 or 1 like the other
            // flags in this object.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS olympiad_code_submissions (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    topicId TEXT NOT NULL DEFAULT '',
                    language TEXT NOT NULL DEFAULT 'cpp',
                    code TEXT NOT NULL DEFAULT '',
                    aiAnalysis TEXT NOT NULL DEFAULT '',
                    isCorrect INTEGER NOT NULL DEFAULT 0,
                    timeComplexity TEXT NOT NULL DEFAULT '',
                    spaceComplexity TEXT NOT NULL DEFAULT '',
                    aiSuggestions TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v33 → v34 ==========
    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every word that existed before v34 is marked with level 'core'.
            db.execSQL("ALTER TABLE words ADD COLUMN level TEXT NOT NULL DEFAULT 'core'")
        }
    }

    // ========== v34 → v35 ==========
    // 知识点新增 JSON 字段
    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All three JSON columns default to an empty string, not to '{}' or '[]', so code
            // reading them sees '' on rows that existed before v35.
            db.execSQL("ALTER TABLE sync_knowledge_points ADD COLUMN knowledgeCardJson TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sync_knowledge_points ADD COLUMN exercisesJson TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE sync_knowledge_points ADD COLUMN difficultyExplanationJson TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v35 → v36 ==========
    // SyncSubjectEntity 新增 semester 字段
    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing subjects are assigned semester 1.
            db.execSQL("ALTER TABLE sync_subjects ADD COLUMN semester INTEGER NOT NULL DEFAULT 1")
        }
    }

    // ========== v36 → v37 ==========
    val MIGRATION_36_37 = object : Migration(36, 37) {
        // The four new tables use NOT NULL with no defaults on almost every column. That is
        // allowed because each table starts empty, but every insert must then supply every column.
        // The only nullable column is embeddingBytes, a BLOB. The two columns added to sessions at
        // the end do have defaults, since sessions already holds rows.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Voice & RAG features MIGRATION
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS voiceprints (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL,
                    orgId TEXT NOT NULL,
                    speakerName TEXT NOT NULL,
                    sampleAudioPath TEXT NOT NULL,
                    embeddingBytes BLOB,
                    embeddingVersion TEXT NOT NULL,
                    sampleCount INTEGER NOT NULL,
                    createdAt INTEGER NOT NULL,
                    updatedAt INTEGER NOT NULL
                )
            """.trimIndent())
            // This index, together with the userId index on quick_recordings and the orgId index
            // on knowledge_bases, is dropped by name in MIGRATION_52_53.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_voiceprints_userId ON voiceprints(userId)")
            
            // transcribeStatus is stored as an INTEGER and duration and fileSize as INTEGER
            // counts. The schema gives none of them a default.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS quick_recordings (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL,
                    filePath TEXT NOT NULL,
                    fileName TEXT NOT NULL,
                    duration INTEGER NOT NULL,
                    fileSize INTEGER NOT NULL,
                    transcription TEXT NOT NULL,
                    transcribeStatus INTEGER NOT NULL,
                    createdAt INTEGER NOT NULL
                )
            """.trimIndent())
            // Also dropped in MIGRATION_52_53.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_quick_recordings_userId ON quick_recordings(userId)")
            
            // knowledge_bases is the parent of knowledge_docs below and has to exist before that
            // table's foreign key is declared.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS knowledge_bases (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL,
                    name TEXT NOT NULL,
                    description TEXT NOT NULL,
                    docCount INTEGER NOT NULL,
                    createdAt INTEGER NOT NULL,
                    updatedAt INTEGER NOT NULL
                )
            """.trimIndent())
            // Also dropped in MIGRATION_52_53. The kbId index on knowledge_docs is not dropped
            // there.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_knowledge_bases_orgId ON knowledge_bases(orgId)")
            
            // With foreign keys enforced, deleting a knowledge base removes its docs through ON
            // DELETE CASCADE on kbId.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS knowledge_docs (
                    id TEXT NOT NULL PRIMARY KEY,
                    kbId TEXT NOT NULL,
                    title TEXT NOT NULL,
                    content TEXT NOT NULL,
                    filePath TEXT NOT NULL,
                    createdAt INTEGER NOT NULL,
                    FOREIGN KEY (kbId) REFERENCES knowledge_bases(id) ON DELETE CASCADE
                )
            """.trimIndent())
            // Indexes the child column of the knowledge_docs foreign key. MIGRATION_52_53 leaves
            // this index in place.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_knowledge_docs_kbId ON knowledge_docs(kbId)")
            
            // SessionEntity has new fields: asrEngine, speakerInfo
            db.execSQL("ALTER TABLE sessions ADD COLUMN asrEngine TEXT NOT NULL DEFAULT ''")
            // Unlike the new tables above, these columns go onto the existing sessions table and
            // so need defaults; existing sessions read ''.
            db.execSQL("ALTER TABLE sessions ADD COLUMN speakerInfo TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v37 → v38 ==========
    // 声纹库来源追踪：新增来源类型、来源会话、来源时段、人工标注
    val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every voiceprint that existed before v38 is treated as a manual entry with no source
            // session and labeled 1.
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sourceType TEXT NOT NULL DEFAULT 'manual'")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sourceSessionId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sourceSessionName TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sourceTimeRange TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN labeled INTEGER NOT NULL DEFAULT 1")
        }
    }

    // ========== v38 → v39 ==========
    // 声纹库补充：音频采样时段起止毫秒
    val MIGRATION_38_39 = object : Migration(38, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both bounds default to 0, so older voiceprints have a zero-length sample range.
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sampleAudioStartMs INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sampleAudioEndMs INTEGER NOT NULL DEFAULT 0")
        }
    }

    // ========== v39 → v40 ==========
    val MIGRATION_39_40 = object : Migration(39, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Column names here use snake_case, unlike the camelCase used in most other tables.
            // access_count starts at 1 for a row inserted without it.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS customer_profile_memory (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    company_key TEXT NOT NULL DEFAULT '',
                    company_info TEXT NOT NULL DEFAULT '',
                    industry TEXT NOT NULL DEFAULT '',
                    profile_text TEXT NOT NULL DEFAULT '',
                    research_json TEXT NOT NULL DEFAULT '',
                    access_count INTEGER NOT NULL DEFAULT 1,
                    updated_at INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v40 → v41 ==========
    // 确保手写笔记 OCR 表存在
    val MIGRATION_40_41 = object : Migration(40, 41) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Runs the same CREATE as MIGRATION_32_33 with identical columns. For a database that
            // already has the table, IF NOT EXISTS skips it, and an existing table with different
            // columns is left exactly as it is.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS handwriting_ocr_records (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    imagePath TEXT NOT NULL DEFAULT '',
                    jsonResult TEXT NOT NULL DEFAULT '',
                    plainText TEXT NOT NULL DEFAULT '',
                    blockCount INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
        }
    }

    // ========== v41 → v42 ==========
    val MIGRATION_41_42 = object : Migration(41, 42) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing system messages read an empty link.
            db.execSQL("ALTER TABLE system_messages ADD COLUMN link TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v42 → v43 ==========
    // 清理残留的 sync_subjects / sync_chapters / sync_knowledge_points 表数据
    val MIGRATION_42_43 = object : Migration(42, 43) {
        // Removes every row from the three tables but keeps the tables and their indexes.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Rows are deleted child first: knowledge points, then chapters, then subjects. Each
            // DELETE therefore finds no child rows left pointing at it, and the result does not
            // depend on foreign-key enforcement or cascades.
            db.execSQL("DELETE FROM sync_knowledge_points")
            db.execSQL("DELETE FROM sync_chapters")
            db.execSQL("DELETE FROM sync_subjects")
        }
    }

    // ========== v43 → v44 ==========
    // VoiceprintEntity 新增 org / title 字段
    val MIGRATION_43_44 = object : Migration(43, 44) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns start empty for existing voiceprints.
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN org TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN title TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v44 → v45 ==========
    // 声纹识别与发言人分离 — VoiceprintEntity 新增 isMe、isConfirmed、sampleAudioUrl 字段
    val MIGRATION_44_45 = object : Migration(44, 45) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // isMe and isConfirmed start at 0, so no existing voiceprint is treated as the user's
            // own or as confirmed until the app writes new values.
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN isMe INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN isConfirmed INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN sampleAudioUrl TEXT NOT NULL DEFAULT ''")
            // VoiceprintEntity 新增 speakerSummary、summaryUpdatedAt、mergedFrom 字段
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN speakerSummary TEXT NOT NULL DEFAULT ''")
            // summaryUpdatedAt defaults to 0, the same value this object uses in other tables for
            // a time column that has not been set.
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN summaryUpdatedAt INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE voiceprints ADD COLUMN mergedFrom TEXT NOT NULL DEFAULT ''")
            // 新建 speaker_utterances 表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS speaker_utterances (
                    id TEXT NOT NULL PRIMARY KEY,
                    sessionId TEXT NOT NULL DEFAULT '',
                    messageId TEXT NOT NULL DEFAULT '',
                    speakerId TEXT NOT NULL DEFAULT '',
                    startTimeMs INTEGER NOT NULL DEFAULT 0,
                    endTimeMs INTEGER NOT NULL DEFAULT 0,
                    text TEXT NOT NULL DEFAULT '',
                    role TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // speaker_utterances has no foreign keys. These two indexes support lookups by speaker
            // and by session.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_speaker_utterances_speakerId ON speaker_utterances(speakerId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_speaker_utterances_sessionId ON speaker_utterances(sessionId)")
        }
    }

    // ========== v45 → v46 ==========
    // SessionEntity 新增 voiceprintIdMapJson 字段（发言人与声纹映射）
    val MIGRATION_45_46 = object : Migration(45, 46) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing sessions read an empty voiceprintIdMapJson.
            db.execSQL("ALTER TABLE sessions ADD COLUMN voiceprintIdMapJson TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v46 → v47 ==========
    // 新建个人知识库表
    val MIGRATION_46_47 = object : Migration(46, 47) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // kind defaults to 'other' for items inserted without it. MIGRATION_48_49 and
            // MIGRATION_52_53 later rebuild this table.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS personal_knowledge_items (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    sessionId TEXT NOT NULL DEFAULT '',
                    kind TEXT NOT NULL DEFAULT 'other',
                    title TEXT NOT NULL DEFAULT '',
                    content TEXT NOT NULL DEFAULT '',
                    speakerId TEXT NOT NULL DEFAULT '',
                    speakerName TEXT NOT NULL DEFAULT '',
                    sourceJson TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // These three index_pki_ names are recreated in MIGRATION_48_49 and disappear in
            // MIGRATION_52_53 when the table they are attached to is dropped.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_userId ON personal_knowledge_items(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_sessionId ON personal_knowledge_items(sessionId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_userKind ON personal_knowledge_items(userId, kind)")
        }
    }

    // 个人知识库：补充“我/他人”字段
    val MIGRATION_47_48 = object : Migration(47, 48) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Adds the two columns that MIGRATION_48_49 then builds into a fresh table definition.
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN isMe INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN speakerCategory TEXT NOT NULL DEFAULT \"\"")
        }
    }

    // MIGRATION_48_49: 重建个人知识库表并恢复数据
    val MIGRATION_48_49 = object : Migration(48, 49) {
        // Rebuilds the table by copying. The backup made with CREATE TABLE ... AS SELECT copies
        // rows but not the primary key or any other constraint. The rebuilt table is then filled
        // from the backup with only the ten base columns. As a result, isMe and speakerCategory
        // reset to 0 and '' on every row, even where a value was written to them at v48.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. 备份现有数据到临时表
            db.execSQL("CREATE TABLE IF NOT EXISTS personal_knowledge_items_backup AS SELECT * FROM personal_knowledge_items")
            
            // 2. 删除旧表
            db.execSQL("DROP TABLE IF EXISTS personal_knowledge_items")
            
            // 3. 重建表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS personal_knowledge_items (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT "",
                    sessionId TEXT NOT NULL DEFAULT "",
                    kind TEXT NOT NULL DEFAULT "other",
                    title TEXT NOT NULL DEFAULT "",
                    content TEXT NOT NULL DEFAULT "",
                    speakerId TEXT NOT NULL DEFAULT "",
                    speakerName TEXT NOT NULL DEFAULT "",
                    isMe INTEGER NOT NULL DEFAULT 0,
                    speakerCategory TEXT NOT NULL DEFAULT "",
                    sourceJson TEXT NOT NULL DEFAULT "",
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            
            // 4. 恢复数据（只恢复基础字段，isMe 和 speakerCategory 使用新字段默认值）
            try {
                // INSERT OR IGNORE skips any row that would break the primary key or a NOT NULL
                // rule rather than failing. If the statement throws, the exception is only logged
                // and migrate goes on to drop the backup, so the rows are not restored.
                db.execSQL("INSERT OR IGNORE INTO personal_knowledge_items (id, userId, sessionId, kind, title, content, speakerId, speakerName, sourceJson, createdAt) SELECT id, userId, sessionId, kind, title, content, speakerId, speakerName, sourceJson, createdAt FROM personal_knowledge_items_backup")
            } catch (e: Exception) {
                // 恢复失败时记录日志并继续
                android.util.Log.e("Migration", "Restore personal_knowledge_items failed: ${e.message}")
            }
            
            // 5. 删除备份表
            db.execSQL("DROP TABLE IF EXISTS personal_knowledge_items_backup")
            
            // 6. 重建索引
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_userId ON personal_knowledge_items(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_sessionId ON personal_knowledge_items(sessionId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_userKind ON personal_knowledge_items(userId, kind)")
            // A new composite index on (userId, sessionId), in addition to the three index_pki_
            // names that existed before.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_userSession ON personal_knowledge_items(userId, sessionId)")
        }
    }

    // ========== v49 → v50 ==========
    // SyncReviewPlanEntity 新增复习调度字段（stability/difficulty/retrievability/lastReviewAt/intervalDays/reviewGrade/subjectCode）
    val MIGRATION_49_50 = object : Migration(49, 50) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing review plans get stability 0, difficulty 5, retrievability 1, lastReviewAt
            // 0, intervalDays 1, reviewGrade 3 and an empty subjectCode. Any code that schedules
            // from these values starts from that state.
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN stability REAL NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN difficulty REAL NOT NULL DEFAULT 5")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN retrievability REAL NOT NULL DEFAULT 1")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN lastReviewAt INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN intervalDays REAL NOT NULL DEFAULT 1")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN reviewGrade INTEGER NOT NULL DEFAULT 3")
            db.execSQL("ALTER TABLE sync_review_plan ADD COLUMN subjectCode TEXT NOT NULL DEFAULT ''")
        }
    }

    // ========== v50 → v51 ==========
    // AI记忆表、声纹记工时表
    val MIGRATION_50_51 = object : Migration(50, 51) {
        // Creates two unrelated tables, each with its own indexes. ai_memories rows default to
        // category 'memory' and importance 3.
        override fun migrate(db: SupportSQLiteDatabase) {
            // AI持久记忆
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS ai_memories (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    category TEXT NOT NULL DEFAULT 'memory',
                    topic TEXT NOT NULL DEFAULT '',
                    content TEXT NOT NULL DEFAULT '',
                    importance INTEGER NOT NULL DEFAULT 3,
                    sourceSessionId TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0,
                    accessCount INTEGER NOT NULL DEFAULT 0,
                    lastAccessedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // Indexes the userId and category columns separately; this step adds no composite
            // index on the two.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_ai_memories_userId ON ai_memories(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_ai_memories_category ON ai_memories(category)")
            
            // 声纹记工时表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS voiceprint_attendance (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    speakerId TEXT NOT NULL DEFAULT '',
                    speakerName TEXT NOT NULL DEFAULT '',
                    sessionId TEXT NOT NULL DEFAULT '',
                    date TEXT NOT NULL DEFAULT '',
                    checkInTime INTEGER NOT NULL DEFAULT 0,
                    checkOutTime INTEGER NOT NULL DEFAULT 0,
                    durationMs INTEGER NOT NULL DEFAULT 0,
                    utteranceCount INTEGER NOT NULL DEFAULT 0,
                    status TEXT NOT NULL DEFAULT 'present',
                    role TEXT NOT NULL DEFAULT 'participant',
                    sceneName TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // voiceprint_attendance has four single-column indexes. date is TEXT, so queries on it
            // compare strings rather than numbers.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_voiceprint_attendance_userId ON voiceprint_attendance(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_voiceprint_attendance_speakerId ON voiceprint_attendance(speakerId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_voiceprint_attendance_sessionId ON voiceprint_attendance(sessionId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_voiceprint_attendance_date ON voiceprint_attendance(date)")
        }
    }

    // ========== v51 → v52 ==========
    // 个人知识库：PersonalKnowledgeItemEntity新增6个字段；新建审计日志表、组织客户画像表
    val MIGRATION_51_52 = object : Migration(51, 52) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // These six columns and the two indexes below carry the index_pki_ prefix. They are
            // all rebuilt or dropped in the next step.
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN contentHash TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN embedding TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN accessCount INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN qualityScore REAL NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN archived INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE personal_knowledge_items ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0")
            // contentHash 索引
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_contentHash ON personal_knowledge_items(userId, contentHash)")
            // archived 索引
            db.execSQL("CREATE INDEX IF NOT EXISTS index_pki_archived ON personal_knowledge_items(userId, archived)")
            // 审计日志表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS audit_logs (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL DEFAULT '',
                    actorId TEXT NOT NULL DEFAULT '',
                    actorName TEXT NOT NULL DEFAULT '',
                    action TEXT NOT NULL DEFAULT '',
                    target TEXT NOT NULL DEFAULT '',
                    detail TEXT NOT NULL DEFAULT '',
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // This index and the two below are attached to audit_logs and are removed in
            // MIGRATION_52_53 together with the renamed old table.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_orgId ON audit_logs(orgId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_actorId ON audit_logs(actorId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_createdAt ON audit_logs(createdAt)")
            // 组织客户画像表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS org_customer_profiles (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL DEFAULT '',
                    companyKey TEXT NOT NULL DEFAULT '',
                    companyInfo TEXT NOT NULL DEFAULT '',
                    industry TEXT NOT NULL DEFAULT '',
                    profileText TEXT NOT NULL DEFAULT '',
                    contributorIds TEXT NOT NULL DEFAULT '',
                    mergeCount INTEGER NOT NULL DEFAULT 1,
                    updatedAt INTEGER NOT NULL DEFAULT 0,
                    createdAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // The (orgId, companyKey) index is not unique, so more than one profile row per
            // company key within an org is allowed.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_ocp_orgId ON org_customer_profiles(orgId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_ocp_orgCompany ON org_customer_profiles(orgId, companyKey)")
        }
    }

    // ========== v52 → v53 ==========
    // 重建个人知识库、审计日志、组织客户画像表（去掉列默认值），并统一索引命名
    val MIGRATION_52_53 = object : Migration(52, 53) {
        // Each of the three tables is rebuilt the same way: rename the old one, create the new one
        // without column defaults, copy all columns by name, drop the old one, and create indexes
        // under the index_<table>_<columns> naming. Renaming keeps the old indexes attached to the
        // _old table, and the DROP removes them with it. Index names are part of Room's schema
        // check, which is why the names are changed here.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. 个人知识库：使用重建表方式
            db.execSQL("ALTER TABLE personal_knowledge_items RENAME TO personal_knowledge_items_old")
            // With no defaults on the new table, every insert after this step must supply all
            // eighteen columns.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS personal_knowledge_items (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL,
                    sessionId TEXT NOT NULL,
                    kind TEXT NOT NULL,
                    title TEXT NOT NULL,
                    content TEXT NOT NULL,
                    speakerId TEXT NOT NULL,
                    speakerName TEXT NOT NULL,
                    isMe INTEGER NOT NULL,
                    speakerCategory TEXT NOT NULL,
                    sourceJson TEXT NOT NULL,
                    createdAt INTEGER NOT NULL,
                    contentHash TEXT NOT NULL,
                    embedding TEXT NOT NULL,
                    accessCount INTEGER NOT NULL,
                    qualityScore REAL NOT NULL,
                    archived INTEGER NOT NULL,
                    updatedAt INTEGER NOT NULL
                )
            """.trimIndent())
            // Columns are listed by name, so their order in the old table does not matter. Every
            // copied column was NOT NULL with a default in the old table, so OR IGNORE would
            // normally skip nothing.
            db.execSQL("INSERT OR IGNORE INTO personal_knowledge_items (id, userId, sessionId, kind, title, content, speakerId, speakerName, isMe, speakerCategory, sourceJson, createdAt, contentHash, embedding, accessCount, qualityScore, archived, updatedAt)\n                    SELECT id, userId, sessionId, kind, title, content, speakerId, speakerName, isMe, speakerCategory, sourceJson, createdAt, contentHash, embedding, accessCount, qualityScore, archived, updatedAt FROM personal_knowledge_items_old")
            // Dropping the old table also drops index_pki_userId, sessionId, userKind,
            // userSession, contentHash and archived. Only the four indexes created below remain;
            // none of them covers contentHash or archived.
            db.execSQL("DROP TABLE personal_knowledge_items_old")
            // These four names replace the index_pki_ ones with the same column sets, except the
            // contentHash and archived indexes, which are not recreated.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_personal_knowledge_items_userId ON personal_knowledge_items(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_personal_knowledge_items_sessionId ON personal_knowledge_items(sessionId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_personal_knowledge_items_userId_kind ON personal_knowledge_items(userId, kind)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_personal_knowledge_items_userId_sessionId ON personal_knowledge_items(userId, sessionId)")

            // 2. 重建审计日志表
            db.execSQL("ALTER TABLE audit_logs RENAME TO audit_logs_old")
            // Same rename, copy and drop sequence as above. Nothing moves to the new table except
            // the rows copied by the INSERT.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS audit_logs (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL,
                    actorId TEXT NOT NULL,
                    actorName TEXT NOT NULL,
                    action TEXT NOT NULL,
                    target TEXT NOT NULL,
                    detail TEXT NOT NULL,
                    createdAt INTEGER NOT NULL
                )
            """.trimIndent())
            // Copies all eight columns by name.
            db.execSQL("INSERT OR IGNORE INTO audit_logs (id, orgId, actorId, actorName, action, target, detail, createdAt)\n                    SELECT id, orgId, actorId, actorName, action, target, detail, createdAt FROM audit_logs_old")
            db.execSQL("DROP TABLE audit_logs_old")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_logs_orgId ON audit_logs(orgId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_logs_actorId ON audit_logs(actorId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_audit_logs_createdAt ON audit_logs(createdAt)")

            // 3. 重建组织客户画像共享表
            db.execSQL("ALTER TABLE org_customer_profiles RENAME TO org_customer_profiles_old")
            // The third rebuild. mergeCount loses its default of 1, so inserts after this step
            // must set it explicitly.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS org_customer_profiles (
                    id TEXT NOT NULL PRIMARY KEY,
                    orgId TEXT NOT NULL,
                    companyKey TEXT NOT NULL,
                    companyInfo TEXT NOT NULL,
                    industry TEXT NOT NULL,
                    profileText TEXT NOT NULL,
                    contributorIds TEXT NOT NULL,
                    mergeCount INTEGER NOT NULL,
                    updatedAt INTEGER NOT NULL,
                    createdAt INTEGER NOT NULL
                )
            """.trimIndent())
            // Copies all ten columns by name; the index_ocp_ indexes are dropped with the old
            // table on the next line.
            db.execSQL("INSERT OR IGNORE INTO org_customer_profiles (id, orgId, companyKey, companyInfo, industry, profileText, contributorIds, mergeCount, updatedAt, createdAt)\n                    SELECT id, orgId, companyKey, companyInfo, industry, profileText, contributorIds, mergeCount, updatedAt, createdAt FROM org_customer_profiles_old")
            db.execSQL("DROP TABLE org_customer_profiles_old")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_org_customer_profiles_orgId ON org_customer_profiles(orgId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_org_customer_profiles_orgId_companyKey ON org_customer_profiles(orgId, companyKey)")

            // 4. 清理废弃的旧索引
            db.execSQL("DROP INDEX IF EXISTS index_voiceprints_userId")
            // DROP INDEX IF EXISTS does nothing when the index is absent, so these statements also
            // pass on databases where it was never created. After this step, voiceprints,
            // quick_recordings and knowledge_bases have no index created anywhere in this object.
            db.execSQL("DROP INDEX IF EXISTS index_quick_recordings_userId")
            db.execSQL("DROP INDEX IF EXISTS index_knowledge_bases_orgId")
        }
    }

    // v53 → v54: 新建词汇记忆表
    val MIGRATION_53_54 = object : Migration(53, 54) {
        // The CREATE is written as one string with embedded line breaks rather than a trimmed raw
        // string; SQLite ignores that whitespace.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 词汇记忆表 word_memories
            db.execSQL("CREATE TABLE IF NOT EXISTS word_memories (\n    wordId TEXT NOT NULL PRIMARY KEY,\n    associations TEXT NOT NULL DEFAULT '[]',\n    affixes TEXT NOT NULL DEFAULT '[]',\n    extensions TEXT NOT NULL DEFAULT '[]',\n    grammarTips TEXT NOT NULL DEFAULT '[]',\n    lessonExamples TEXT NOT NULL DEFAULT '[]',\n    source TEXT NOT NULL DEFAULT 'ai',\n    updatedAt INTEGER NOT NULL DEFAULT 0\n)")
            // wordId is the primary key, so this table holds at most one memory row per word. The
            // extra index covers the source column.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_word_memories_source ON word_memories(source)")
        }
    }

    /**
     * v54 → v55: 同步版块 + 知识点掌握度
     * - SyncSubjectEntity 新增 edition 字段（版块标识）
     * - 新建 SyncKpMasteryEntity 表（知识点掌握度）
     */
    val MIGRATION_54_55 = object : Migration(54, 55) {
        // Existing subjects take the edition default.
        override fun migrate(db: SupportSQLiteDatabase) {
            // SyncSubjectEntity 新增 edition 字段（默认通用版）
            db.execSQL("ALTER TABLE sync_subjects ADD COLUMN edition TEXT NOT NULL DEFAULT 'tongyong'")
            // 新建 SyncKpMasteryEntity 表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_kp_mastery (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL DEFAULT '',
                    kpId TEXT NOT NULL DEFAULT '',
                    score INTEGER NOT NULL DEFAULT 0,
                    level TEXT NOT NULL DEFAULT 'unlearned',
                    reviewCount INTEGER NOT NULL DEFAULT 0,
                    lastReviewedAt INTEGER NOT NULL DEFAULT 0,
                    updatedAt INTEGER NOT NULL DEFAULT 0
                )
            """.trimIndent())
            // A plain userId index alongside the unique pair below.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_kp_mastery_userId ON sync_kp_mastery(userId)")
            // The unique index allows at most one mastery row per (userId, kpId). It can be built
            // safely here because the table was just created empty. Later inserts of a duplicate
            // pair fail unless the caller uses a replace or ignore conflict strategy.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_sync_kp_mastery_userId_kpId ON sync_kp_mastery(userId, kpId)")
        }
    }

    // ========== v55 → v56 ==========
    // Student Growth Archive — 3 tables
    val MIGRATION_55_56 = object : Migration(55, 56) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // These raw strings are passed without trimIndent; the extra leading whitespace does
            // not matter to SQLite. userId and createdAt have no default, so every insert must
            // supply both.
            db.execSQL("""
                    CREATE TABLE IF NOT EXISTS student_growth_log (
                        id TEXT NOT NULL PRIMARY KEY,
                        userId TEXT NOT NULL,
                        captureType TEXT NOT NULL DEFAULT 'other',
                        imageUri TEXT NOT NULL DEFAULT '',
                        subjectCode TEXT NOT NULL DEFAULT '',
                        grade TEXT NOT NULL DEFAULT '',
                        aiSummary TEXT NOT NULL DEFAULT '',
                        extractedTags TEXT NOT NULL DEFAULT '[]',
                        effortSignal INTEGER NOT NULL DEFAULT 0,
                        emotionSignal INTEGER NOT NULL DEFAULT 0,
                        evidenceRefs TEXT NOT NULL DEFAULT '',
                        sourceSessionId TEXT NOT NULL DEFAULT '',
                        createdAt INTEGER NOT NULL
                    )
                """)
            // The (userId, createdAt) index serves per-user queries ordered or filtered by time.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_log_userId ON student_growth_log(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_log_userId_createdAt ON student_growth_log(userId, createdAt)")

            // weekStart and dimension have no default, so each row must name its week and
            // dimension.
            db.execSQL("""
                    CREATE TABLE IF NOT EXISTS student_growth_dimension (
                        id TEXT NOT NULL PRIMARY KEY,
                        userId TEXT NOT NULL,
                        weekStart INTEGER NOT NULL,
                        dimension TEXT NOT NULL,
                        score INTEGER NOT NULL DEFAULT 0,
                        evidenceCount INTEGER NOT NULL DEFAULT 0,
                        evidenceIds TEXT NOT NULL DEFAULT '[]',
                        trend REAL NOT NULL DEFAULT 0,
                        updatedAt INTEGER NOT NULL
                    )
                """)
            // Unique on (userId, weekStart, dimension): one score row per user, week and
            // dimension. A second write for the same triple must replace the existing row or it
            // fails.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_student_growth_dimension_userId_weekStart_dimension ON student_growth_dimension(userId, weekStart, dimension)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_dimension_userId ON student_growth_dimension(userId)")

            // A plan row needs userId, weekStart and createdAt; priority defaults to 1 and done to
            // 0.
            db.execSQL("""
                    CREATE TABLE IF NOT EXISTS student_growth_plan (
                        id TEXT NOT NULL PRIMARY KEY,
                        userId TEXT NOT NULL,
                        weekStart INTEGER NOT NULL,
                        title TEXT NOT NULL DEFAULT '',
                        why TEXT NOT NULL DEFAULT '',
                        action TEXT NOT NULL DEFAULT '',
                        parentScript TEXT NOT NULL DEFAULT '',
                        checkCriteria TEXT NOT NULL DEFAULT '',
                        priority INTEGER NOT NULL DEFAULT 1,
                        done INTEGER NOT NULL DEFAULT 0,
                        theoryTag TEXT NOT NULL DEFAULT '',
                        createdAt INTEGER NOT NULL
                    )
                """)
            // Unlike the dimension table, the (userId, weekStart) index here is not unique, so a
            // week can hold several plan items.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_plan_userId ON student_growth_plan(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_plan_userId_weekStart ON student_growth_plan(userId, weekStart)")
        }
    }

    // ========== v56 → v57 ==========
    // Student Growth Archive — advice/feedback table
    val MIGRATION_56_57 = object : Migration(56, 57) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every column except adviceText and the primary key must be supplied on insert.
            db.execSQL("""
                    CREATE TABLE IF NOT EXISTS student_growth_advice (
                        id TEXT NOT NULL PRIMARY KEY,
                        userId TEXT NOT NULL,
                        weekStart INTEGER NOT NULL,
                        adviceText TEXT NOT NULL DEFAULT '',
                        createdAt INTEGER NOT NULL
                    )
                """)
            // The (userId, weekStart) index is not unique, so more than one advice row per user
            // and week is allowed.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_advice_userId ON student_growth_advice(userId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_student_growth_advice_userId_weekStart ON student_growth_advice(userId, weekStart)")
        }
    }

}
