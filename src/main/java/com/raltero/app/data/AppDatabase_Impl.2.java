/*
 * Declares the 54 SQLite tables this database uses in two matching forms: CREATE statements that
 * build a new file, and TableInfo objects that are compared with what an existing file holds.
 * createOpenHelper puts both forms inside a RoomOpenHelper delegate, stores that helper on a
 * builder, and passes the builder's result to the configured sqliteOpenHelperFactory.
 * RoomOpenHelper then calls createAllTables, onCreate, onOpen, onPreMigrate, dropAllTables and
 * onValidateSchema at the matching lifecycle points. The hooks that notify listeners all read the
 * outer instance's mCallbacks, and onOpen also sets mDatabase. onValidateSchema checks 51 tables,
 * hands the last three to onValidateSchema2, and stops at the first mismatch.
 */
package com.raltero.app.data;

import androidx.glance.text.d_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.poi.poifs.crypt.dsig.a;

import t3.c_2;
import t3.f_2;
import t3.g_2;
import t3.i_2;

// Builds the open helper for the Room database: creates every table and index, drops them on
// destructive migration, and validates each table's stored schema against the expected column,
// index and foreign key layout.
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Returns whatever helper config.sqliteOpenHelperFactory builds, so the low-level SQLite
     * opener comes from the configuration. This method only supplies the RoomOpenHelper, which
     * decides what runs on create, open, migrate and validate. A change to any entity's columns,
     * indices or foreign keys has to be made in three places here: the CREATE statement in
     * createAllTables, the matching TableInfo block in one of the two validators, and the DROP
     * list. If the CREATE statement and the TableInfo block disagree, validating a database that
     * createAllTables just built reports a mismatch.
     */
    @Override
    public i_2 createOpenHelper(DatabaseConfiguration config) {
        // The Delegate constructor takes the schema version, 57 here. Room compares it with the
        // version stored in the file to choose between creating the file, migrating it, or simply
        // opening it. The first string after the delegate is the identity hash, and
        // createAllTables writes the same value into room_master_table; the second is the legacy
        // hash, which Room also accepts. RoomOpenHelper refuses to open a file whose stored hash
        // matches neither, so the version, both hashes and the table definitions have to change
        // together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(57) {
            // Validates the tables that onValidateSchema does not check itself.
            private RoomOpenHelper.ValidationResult onValidateSchema2(c_2 db) {
                // voiceprint_attendance has 14 columns. Thirteen are put into the map here, and
                // the last one, createdAt, goes to a.g below, so the map capacity of 14 equals the
                // column count. Only id has primary-key position 1. Every other entry has 0, which
                // means it is not part of the key. Every column in this table is flagged NOT NULL,
                // matching the CREATE statement in createAllTables.
                HashMap<String, TableInfo.Column> _columnsVoiceprintAttendance = new HashMap<>(14);
                // The TableInfo.Column arguments are, in order: column name, declared SQLite type,
                // notNull flag, position in the primary key (counting from 1, with 0 meaning not
                // in the key), default value, and origin. The default is null because the CREATE
                // statement has no DEFAULT clause. The column read back from disk therefore has no
                // default either, and the two compare equal.
                _columnsVoiceprintAttendance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("speakerName", new TableInfo.Column("speakerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // date is declared TEXT and has its own index below, so lookups and ordering by
                // date work on text values under SQLite's TEXT affinity. If it were switched to
                // INTEGER, both this entry and the CREATE statement would need to change together.
                _columnsVoiceprintAttendance.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // TableInfo.Column derives a type affinity from the declared type string and
                // compares that affinity, not the literal text. If a CREATE statement declared
                // checkInTime as TEXT while this entry says INTEGER, validation of this table
                // would fail even though both are legal SQLite.
                _columnsVoiceprintAttendance.put("checkInTime", new TableInfo.Column("checkInTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("checkOutTime", new TableInfo.Column("checkOutTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("utteranceCount", new TableInfo.Column("utteranceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprintAttendance.put("sceneName", new TableInfo.Column("sceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The table's last column is passed to a.g together with the map, and the set that
                // comes back is used as this table's foreign-key set. Throughout the file, the
                // trailing argument is 1 in every table that adds a ForeignKey right afterwards
                // and 0 in every table that adds none. voiceprint_attendance adds none, so nothing
                // else is put into this set.
                HashSet _foreignKeysVoiceprintAttendance = a.g(_columnsVoiceprintAttendance, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Four ascending indices on single columns, none of them unique. For each index,
                // the unique flag, the column list and the sort orders are compared with the
                // matching index TableInfo.read finds on disk. Leaving any of the four CREATE
                // INDEX statements out of createAllTables would make this set differ from what is
                // read back.
                HashSet<TableInfo.Index> _indicesVoiceprintAttendance = new HashSet<>(4);
                _indicesVoiceprintAttendance.add(new TableInfo.Index("index_voiceprint_attendance_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesVoiceprintAttendance.add(new TableInfo.Index("index_voiceprint_attendance_speakerId", false, Arrays.asList(new String[]{"speakerId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesVoiceprintAttendance.add(new TableInfo.Index("index_voiceprint_attendance_sessionId", false, Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesVoiceprintAttendance.add(new TableInfo.Index("index_voiceprint_attendance_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                // Combines the name, columns, foreign keys and indices into the expected
                // TableInfo. The table name must be the name used in the CREATE statement, because
                // the read on the next line looks the table up by this string.
                TableInfo _infoVoiceprintAttendance = new TableInfo("voiceprint_attendance", _columnsVoiceprintAttendance, _foreignKeysVoiceprintAttendance, _indicesVoiceprintAttendance);
                // Reads the layout SQLite currently holds for this table. If the table does not
                // exist, the result has no columns, so the comparison below fails. A missing table
                // is therefore reported the same way as a changed one.
                TableInfo _existingVoiceprintAttendance = TableInfo.read(db, "voiceprint_attendance");
                // Returns on the first table that differs. Tables checked later in this method are
                // not examined, so a failure message names only one table even when several are
                // out of date.
                if (!_infoVoiceprintAttendance.equals(_existingVoiceprintAttendance)) {
                    // a.c receives, in order: a label naming the table and its entity class, the
                    // expected TableInfo, a separator, and the TableInfo found on disk. The value
                    // it returns becomes the message of the failed ValidationResult, which
                    // RoomOpenHelper reports when it rejects the database.
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("voiceprint_attendance(com.raltero.app.data.VoiceprintAttendance).\n Expected:\n",
                            _infoVoiceprintAttendance, "\n Found:\n", _existingVoiceprintAttendance));
                }
                // audit_logs has 8 columns, keyed by id, and no foreign keys. orgId and actorId
                // are plain TEXT columns with their own indices, not references. Deleting an
                // organization or a user therefore leaves its audit rows in place.
                HashMap<String, TableInfo.Column> _columnsAuditLogs = new HashMap<>(8);
                _columnsAuditLogs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("actorId", new TableInfo.Column("actorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("actorName", new TableInfo.Column("actorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuditLogs.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // createdAt is the last of the eight columns and goes through a.g with trailing
                // argument 0, because audit_logs declares no foreign key.
                HashSet _foreignKeysAuditLogs = a.g(_columnsAuditLogs, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Three separate indices: orgId, actorId and createdAt. Because they are
                // single-column, a query that filters by orgId and sorts by createdAt can use only
                // one of them, and SQLite chooses which.
                HashSet<TableInfo.Index> _indicesAuditLogs = new HashSet<>(3);
                _indicesAuditLogs.add(new TableInfo.Index("index_audit_logs_orgId", false, Arrays.asList(new String[]{"orgId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesAuditLogs.add(new TableInfo.Index("index_audit_logs_actorId", false, Arrays.asList(new String[]{"actorId"}), Arrays.asList(new String[]{"ASC"})));
                // The index on createdAt makes range scans over time cheap, for example all audit
                // rows after a given timestamp. Its CREATE INDEX statement is in a different a.t
                // call from the CREATE TABLE, so changing it means editing both places.
                _indicesAuditLogs.add(new TableInfo.Index("index_audit_logs_createdAt", false, Arrays.asList(new String[]{"createdAt"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoAuditLogs = new TableInfo("audit_logs", _columnsAuditLogs, _foreignKeysAuditLogs, _indicesAuditLogs);
                TableInfo _existingAuditLogs = TableInfo.read(db, "audit_logs");
                // The expected side contains three indices. If the file holds only two of them,
                // for example because a migration created the table but skipped an index, this
                // comparison fails even though every column matches.
                if (!_infoAuditLogs.equals(_existingAuditLogs)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("audit_logs(com.raltero.app.data.AuditLog).\n Expected:\n", _infoAuditLogs, "\n Found:\n",
                            _existingAuditLogs));
                }
                // org_customer_profiles has 10 columns. updatedAt is put into the map here, and
                // createdAt, the last column in the CREATE statement, goes through a.g. The map is
                // keyed by column name, so the order of the puts does not have to follow the order
                // in the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsOrgCustomerProfiles = new HashMap<>(10);
                _columnsOrgCustomerProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("companyKey", new TableInfo.Column("companyKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("companyInfo", new TableInfo.Column("companyInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("industry", new TableInfo.Column("industry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("profileText", new TableInfo.Column("profileText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("contributorIds", new TableInfo.Column("contributorIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("mergeCount", new TableInfo.Column("mergeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrgCustomerProfiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysOrgCustomerProfiles = a.g(_columnsOrgCustomerProfiles, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesOrgCustomerProfiles = new HashSet<>(2);
                _indicesOrgCustomerProfiles.add(new TableInfo.Index("index_org_customer_profiles_orgId", false, Arrays.asList(new String[]{"orgId"}), Arrays.asList(new String[]{"ASC"})));
                // A composite index on (orgId, companyKey) with unique set to false. Two rows with
                // the same organization and company key are therefore allowed. Making the pair
                // unique would mean changing both this flag and the CREATE INDEX statement to
                // UNIQUE.
                _indicesOrgCustomerProfiles.add(new TableInfo.Index("index_org_customer_profiles_orgId_companyKey", false, Arrays.asList(new String[]{"orgId", "companyKey"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                // Built from two indices and the foreign-key set returned by a.g, which receives
                // no further entries. This table declares no REFERENCES clause.
                TableInfo _infoOrgCustomerProfiles = new TableInfo("org_customer_profiles", _columnsOrgCustomerProfiles, _foreignKeysOrgCustomerProfiles, _indicesOrgCustomerProfiles);
                TableInfo _existingOrgCustomerProfiles = TableInfo.read(db, "org_customer_profiles");
                // org_customer_profiles is the last table checked. Reaching the return below means
                // all three tables handled here matched.
                if (!_infoOrgCustomerProfiles.equals(_existingOrgCustomerProfiles)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("org_customer_profiles(com.raltero.app.data.OrgCustomerProfile).\n Expected:\n",
                            _infoOrgCustomerProfiles, "\n Found:\n", _existingOrgCustomerProfiles));
                }
                // A valid result carries a null message. onValidateSchema passes this object
                // through when its isValid flag is true.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Builds the whole schema in a file that has none. Every statement uses IF NOT EXISTS,
            // so running it over tables that already exist does not fail. Each referenced table is
            // created in an earlier statement than the table that references it, and each CREATE
            // INDEX comes after its table's CREATE TABLE. The statements are passed to a.t in
            // groups, most of them groups of four.
            @Override
            public void createAllTables(c_2 db) {
                // users and sessions declare no foreign keys. messages references sessions(id)
                // with ON DELETE CASCADE, so once onOpen turns on foreign-key enforcement,
                // deleting a session also deletes its messages. The index on messages.sessionId
                // serves that cascade and lookups by session without scanning the whole table.
                // originalContent and originalRole are the only messages columns without NOT NULL.
                a.t(db, "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `phone` TEXT NOT NULL, `role` TEXT NOT NULL, `professionName` TEXT NOT NULL, `wechatOpenid` TEXT NOT NULL, `memberLevel` TEXT NOT NULL, `memberExpireAt` INTEGER NOT NULL, `sessionQuota` INTEGER NOT NULL, `sessionUsedThisMonth` INTEGER NOT NULL, `aiMinutesTotal` INTEGER NOT NULL, `aiMinutesUsed` INTEGER NOT NULL, `cloudSyncEnabled` INTEGER NOT NULL, `aiMinutesResetAt` INTEGER NOT NULL, `deviceModel` TEXT NOT NULL, `deviceSN` TEXT NOT NULL, `orgId` TEXT NOT NULL, `department` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `managedOrgPath` TEXT NOT NULL, `portraitProfession` TEXT NOT NULL, `portraitSpecialties` TEXT NOT NULL, `portraitCommunicationStyle` TEXT NOT NULL, `portraitSceneTags` TEXT NOT NULL, `portraitCareerGoal` TEXT NOT NULL, `portraitSkillGaps` TEXT NOT NULL, `portraitSummary` TEXT NOT NULL, `portraitCorrectionLog` TEXT NOT NULL, `portraitUpdatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `sceneName` TEXT NOT NULL, `professionName` TEXT NOT NULL, `status` TEXT NOT NULL, `messageCount` INTEGER NOT NULL, `durationSeconds` INTEGER NOT NULL, `shareCode` TEXT NOT NULL, `keyMoments` TEXT NOT NULL, `proLabel` TEXT NOT NULL, `cliLabel` TEXT NOT NULL, `confirmedRolesJson` TEXT NOT NULL, `roleLocked` INTEGER NOT NULL, `selectedRole` TEXT NOT NULL, `selectedRoleLabel` TEXT NOT NULL, `sessionType` TEXT NOT NULL, `learningMode` TEXT NOT NULL, `customerProfile` TEXT NOT NULL, `reviewJson` TEXT NOT NULL, `visitPurpose` TEXT NOT NULL, `methodology` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `locationAddress` TEXT NOT NULL, `checkInPhotoPath` TEXT NOT NULL, `partnerTag` TEXT NOT NULL, `audioUri` TEXT NOT NULL, `voiceprintIdMapJson` TEXT NOT NULL, `orgId` TEXT NOT NULL, `department` TEXT NOT NULL, `asrEngine` TEXT NOT NULL, `speakerInfo` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `creatorId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `timeText` TEXT NOT NULL, `roleCorrected` INTEGER NOT NULL, `isQuestion` INTEGER NOT NULL, `originalContent` TEXT, `originalRole` TEXT, `speakerId` TEXT NOT NULL, `startMs` INTEGER NOT NULL, `endMs` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_messages_sessionId` ON `messages` (`sessionId`)");
                // Forms a two-level cascade. reports references sessions, and report_versions
                // references reports, both with ON DELETE CASCADE. Deleting one session therefore
                // removes its reports and, through them, every version row of those reports. Each
                // child table has an index on its referencing column.
                a.t(db, "CREATE TABLE IF NOT EXISTS `reports` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `sceneName` TEXT NOT NULL, `reportType` TEXT NOT NULL, `content` TEXT NOT NULL, `respondentInfo` TEXT NOT NULL, `createdAtStr` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isDesensitized` INTEGER NOT NULL, `changeLog` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_reports_sessionId` ON `reports` (`sessionId`)",
                        "CREATE TABLE IF NOT EXISTS `report_versions` (`id` TEXT NOT NULL, `reportId` TEXT NOT NULL, `version` INTEGER NOT NULL, `content` TEXT NOT NULL, `respondentInfo` TEXT NOT NULL, `changeNote` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `editorId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`reportId`) REFERENCES `reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_report_versions_reportId` ON `report_versions` (`reportId`)");
                // The column name group is wrapped in backticks because GROUP is an SQL keyword;
                // unquoted, the statement would not parse. support_messages references
                // support_tickets(id) with ON DELETE CASCADE, so deleting a ticket removes its
                // messages. favorite_scripts.userId and support_tickets.userId are plain TEXT with
                // no REFERENCES clause.
                a.t(db, "CREATE TABLE IF NOT EXISTS `favorite_scripts` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `label` TEXT NOT NULL, `group` TEXT NOT NULL, `tags` TEXT NOT NULL, `usageCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `support_tickets` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `replyContent` TEXT NOT NULL, `satisfaction` INTEGER NOT NULL, `feedback` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `support_messages` (`id` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `senderType` TEXT NOT NULL, `content` TEXT NOT NULL, `messageType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`ticketId`) REFERENCES `support_tickets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_support_messages_ticketId` ON `support_messages` (`ticketId`)");
                a.t(db, "CREATE TABLE IF NOT EXISTS `todos` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `priority` TEXT NOT NULL, `dueDate` INTEGER NOT NULL, `source` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionSceneName` TEXT NOT NULL, `selectedRole` TEXT NOT NULL, `selectedRoleLabel` TEXT NOT NULL, `assignerId` TEXT NOT NULL, `assignerName` TEXT NOT NULL, `checkInLatitude` REAL NOT NULL, `checkInLongitude` REAL NOT NULL, `checkInAddress` TEXT NOT NULL, `checkInPhotoPath` TEXT NOT NULL, `checkInTime` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `level` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `path` TEXT NOT NULL, `departments` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `system_messages` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `link` TEXT NOT NULL, `type` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `readAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `skill_score_records` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionType` TEXT NOT NULL, `sceneName` TEXT NOT NULL, `opening` REAL NOT NULL, `discovery` REAL NOT NULL, `recommendation` REAL NOT NULL, `objection` REAL NOT NULL, `closing` REAL NOT NULL, `overallScore` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // None of these four tables declares a reference. clone_templates.sourceSessionId
                // and sourceUserId are plain TEXT, so a template survives deletion of the session
                // or user it came from. Each table has exactly one REAL score column: weakScore,
                // overallScore or passingScore.
                a.t(db, "CREATE TABLE IF NOT EXISTS `script_cards` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `steps` TEXT NOT NULL, `keyPoints` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `sceneIds` TEXT NOT NULL, `tags` TEXT NOT NULL, `isBuiltin` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `training_plans` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `weakDimension` TEXT NOT NULL, `weakScore` REAL NOT NULL, `planTitle` TEXT NOT NULL, `planDescription` TEXT NOT NULL, `exercises` TEXT NOT NULL, `weekSummary` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `clone_templates` (`id` TEXT NOT NULL, `sourceSessionId` TEXT NOT NULL, `sourceUserId` TEXT NOT NULL, `sourceUserName` TEXT NOT NULL, `sceneName` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `steps` TEXT NOT NULL, `keyPoints` TEXT NOT NULL, `sampleDialogue` TEXT NOT NULL, `overallScore` REAL NOT NULL, `distributeStatus` TEXT NOT NULL, `distributeCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `certification_standards` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `category` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `passingScore` REAL NOT NULL, `minPracticeCount` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // textbooks is created before lessons, which references it with ON DELETE CASCADE,
                // and an index on lessons.textbookId follows. certification_badges stores
                // userName, passingScore and categoryName directly on the badge row instead of
                // referencing another table.
                a.t(db, "CREATE TABLE IF NOT EXISTS `certification_badges` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `orgId` TEXT NOT NULL, `category` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `score` REAL NOT NULL, `practiceCount` INTEGER NOT NULL, `passingScore` REAL NOT NULL, `badgeLevel` TEXT NOT NULL, `issuedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `textbooks` (`id` TEXT NOT NULL, `grade` INTEGER NOT NULL, `semester` INTEGER NOT NULL, `name` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `lessons` (`id` TEXT NOT NULL, `textbookId` TEXT NOT NULL, `lessonOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `englishContent` TEXT NOT NULL, `sentencePairs` TEXT NOT NULL, `keyWords` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`textbookId`) REFERENCES `textbooks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_lessons_textbookId` ON `lessons` (`textbookId`)");
                // words references lessons(id) with ON DELETE CASCADE. Together with the
                // lessons-to-textbooks reference, this forms a chain: deleting a textbook removes
                // its lessons and then their words. word_memories uses wordId as its primary key
                // but declares no reference to words, so a memory row is not removed when its word
                // is. It is also indexed by source.
                a.t(db, "CREATE TABLE IF NOT EXISTS `words` (`id` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `word` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `english` TEXT NOT NULL, `exampleSentence` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `wordOrder` INTEGER NOT NULL, `level` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lessonId`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_words_lessonId` ON `words` (`lessonId`)",
                        "CREATE TABLE IF NOT EXISTS `word_memories` (`wordId` TEXT NOT NULL, `associations` TEXT NOT NULL, `affixes` TEXT NOT NULL, `extensions` TEXT NOT NULL, `grammarTips` TEXT NOT NULL, `lessonExamples` TEXT NOT NULL, `source` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`wordId`))",
                        "CREATE INDEX IF NOT EXISTS `index_word_memories_source` ON `word_memories` (`source`)");
                // challenge_results.lessonId and word_progress.wordId are plain TEXT with no
                // REFERENCES clause, so these rows are not covered by the textbook cascade.
                // sync_chapters references sync_subjects with ON DELETE CASCADE. Its index on
                // subjectId is created in the next a.t call, which runs after this one.
                a.t(db, "CREATE TABLE IF NOT EXISTS `word_progress` (`id` TEXT NOT NULL, `wordId` TEXT NOT NULL, `userId` TEXT NOT NULL, `status` TEXT NOT NULL, `reviewCount` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `lastReviewAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `challenge_results` (`id` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `userId` TEXT NOT NULL, `score` INTEGER NOT NULL, `totalQuestions` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `mode` TEXT NOT NULL, `completedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sync_subjects` (`id` TEXT NOT NULL, `grade` INTEGER NOT NULL, `subjectName` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `iconEmoji` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `semester` INTEGER NOT NULL, `edition` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sync_chapters` (`id` TEXT NOT NULL, `subjectId` TEXT NOT NULL, `chapterOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `knowledgePointCount` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subjectId`) REFERENCES `sync_subjects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Creates the sync_chapters index only after the CREATE TABLE in the previous
                // call, because CREATE INDEX fails on a table that does not exist yet.
                // sync_knowledge_points references sync_chapters with ON DELETE CASCADE, which
                // extends the chain subjects, then chapters, then knowledge points.
                // sync_exercises.knowledgePointId has no reference.
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_sync_chapters_subjectId` ON `sync_chapters` (`subjectId`)",
                        "CREATE TABLE IF NOT EXISTS `sync_knowledge_points` (`id` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `pointOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `definition` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `prerequisites` TEXT NOT NULL, `masteryLevel` TEXT NOT NULL, `knowledgeCardJson` TEXT NOT NULL, `exercisesJson` TEXT NOT NULL, `difficultyExplanationJson` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chapterId`) REFERENCES `sync_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_sync_knowledge_points_chapterId` ON `sync_knowledge_points` (`chapterId`)",
                        "CREATE TABLE IF NOT EXISTS `sync_exercises` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `knowledgePointId` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `grade` INTEGER NOT NULL, `questionType` TEXT NOT NULL, `questionContent` TEXT NOT NULL, `options` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `studentAnswer` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `aiExplanation` TEXT NOT NULL, `errorType` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // sync_ability_profile uses userId as its primary key, so each user has at most
                // one profile row; inserting a second row for the same userId is a key conflict.
                // sync_review_plan keeps stability, difficulty, retrievability and intervalDays as
                // REAL. sync_wrong_answers and sync_review_plan link to other rows only through
                // plain TEXT ids.
                a.t(db, "CREATE TABLE IF NOT EXISTS `sync_wrong_answers` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `exerciseId` TEXT NOT NULL, `knowledgePointId` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `questionContent` TEXT NOT NULL, `studentAnswer` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `aiExplanation` TEXT NOT NULL, `errorType` TEXT NOT NULL, `masteryStatus` TEXT NOT NULL, `reviewCount` INTEGER NOT NULL, `nextReviewAt` INTEGER NOT NULL, `reviewHistory` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sync_ability_profile` (`userId` TEXT NOT NULL, `grade` INTEGER NOT NULL, `knowledgeMastery` TEXT NOT NULL, `errorTendency` TEXT NOT NULL, `learningSpeed` TEXT NOT NULL, `thinkingStyle` TEXT NOT NULL, `habitScore` INTEGER NOT NULL, `attitudeScore` INTEGER NOT NULL, `recommendedLevel` TEXT NOT NULL, `weakPoints` TEXT NOT NULL, `strongPoints` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
                        "CREATE TABLE IF NOT EXISTS `sync_review_plan` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `wrongAnswerId` TEXT NOT NULL, `knowledgePointId` TEXT NOT NULL, `reviewDate` INTEGER NOT NULL, `reviewType` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `stability` REAL NOT NULL, `difficulty` REAL NOT NULL, `retrievability` REAL NOT NULL, `lastReviewAt` INTEGER NOT NULL, `intervalDays` REAL NOT NULL, `reviewGrade` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sync_kp_mastery` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `kpId` TEXT NOT NULL, `score` INTEGER NOT NULL, `level` TEXT NOT NULL, `reviewCount` INTEGER NOT NULL, `lastReviewedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The unique index on (userId, kpId) makes SQLite reject a second sync_kp_mastery
                // row for the same pair. For example, inserting ("u1", "kp7") twice fails on the
                // second insert unless the insert itself names a conflict strategy. The separate
                // userId index is non-unique. photo_question_records and student_growth_log are
                // created here without any indices; those for student_growth_log follow in the
                // next call.
                a.t(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_sync_kp_mastery_userId_kpId` ON `sync_kp_mastery` (`userId`, `kpId`)",
                        "CREATE INDEX IF NOT EXISTS `index_sync_kp_mastery_userId` ON `sync_kp_mastery` (`userId`)",
                        "CREATE TABLE IF NOT EXISTS `photo_question_records` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `recognizedText` TEXT NOT NULL, `recognizedFormula` TEXT NOT NULL, `aiExplanation` TEXT NOT NULL, `variantQuestions` TEXT NOT NULL, `knowledgePointIds` TEXT NOT NULL, `grade` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `student_growth_log` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `captureType` TEXT NOT NULL, `imageUri` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `grade` TEXT NOT NULL, `aiSummary` TEXT NOT NULL, `extractedTags` TEXT NOT NULL, `effortSignal` INTEGER NOT NULL, `emotionSignal` INTEGER NOT NULL, `evidenceRefs` TEXT NOT NULL, `sourceSessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // student_growth_log gets two non-unique indices, one on userId and one on
                // (userId, createdAt). The composite index lets a query filter by user and order
                // by createdAt without a separate sort. student_growth_dimension's unique index on
                // (userId, weekStart, dimension) allows one score per user, week and dimension.
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_student_growth_log_userId` ON `student_growth_log` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_student_growth_log_userId_createdAt` ON `student_growth_log` (`userId`, `createdAt`)",
                        "CREATE TABLE IF NOT EXISTS `student_growth_dimension` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `weekStart` INTEGER NOT NULL, `dimension` TEXT NOT NULL, `score` INTEGER NOT NULL, `evidenceCount` INTEGER NOT NULL, `evidenceIds` TEXT NOT NULL, `trend` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_student_growth_dimension_userId_weekStart_dimension` ON `student_growth_dimension` (`userId`, `weekStart`, `dimension`)");
                // student_growth_dimension's plain userId index is created only here, one call
                // after its unique composite index. student_growth_plan gets the same pair of
                // indices as the other growth tables: userId alone and (userId, weekStart).
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_student_growth_dimension_userId` ON `student_growth_dimension` (`userId`)",
                        "CREATE TABLE IF NOT EXISTS `student_growth_plan` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `weekStart` INTEGER NOT NULL, `title` TEXT NOT NULL, `why` TEXT NOT NULL, `action` TEXT NOT NULL, `parentScript` TEXT NOT NULL, `checkCriteria` TEXT NOT NULL, `priority` INTEGER NOT NULL, `done` INTEGER NOT NULL, `theoryTag` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_student_growth_plan_userId` ON `student_growth_plan` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_student_growth_plan_userId_weekStart` ON `student_growth_plan` (`userId`, `weekStart`)");
                // student_growth_advice uses the same two index shapes as student_growth_plan, and
                // validation expects both to be non-unique, so several advice rows per user and
                // week are allowed. photo_diagnosis_records is created before
                // photo_diagnosis_wrong, which references it in the next call.
                a.t(db, "CREATE TABLE IF NOT EXISTS `student_growth_advice` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `weekStart` INTEGER NOT NULL, `adviceText` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_student_growth_advice_userId` ON `student_growth_advice` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_student_growth_advice_userId_weekStart` ON `student_growth_advice` (`userId`, `weekStart`)",
                        "CREATE TABLE IF NOT EXISTS `photo_diagnosis_records` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `studentName` TEXT NOT NULL, `grade` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `totalQuestions` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `errorAnalysis` TEXT NOT NULL, `weakPoints` TEXT NOT NULL, `habitEvaluation` TEXT NOT NULL, `attitudeEvaluation` TEXT NOT NULL, `improvementSuggestions` TEXT NOT NULL, `essayGradingId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // photo_diagnosis_wrong references photo_diagnosis_records(id) with ON DELETE
                // CASCADE, so deleting a diagnosis removes its wrong-answer rows.
                // essay_grading_records.diagnosisId and photo_diagnosis_records.essayGradingId
                // point at each other only as plain TEXT, with no declared reference in either
                // direction.
                a.t(db, "CREATE TABLE IF NOT EXISTS `photo_diagnosis_wrong` (`id` TEXT NOT NULL, `diagnosisId` TEXT NOT NULL, `questionNumber` INTEGER NOT NULL, `questionContent` TEXT NOT NULL, `studentAnswer` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorAnalysis` TEXT NOT NULL, `knowledgePointId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`diagnosisId`) REFERENCES `photo_diagnosis_records`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_photo_diagnosis_wrong_diagnosisId` ON `photo_diagnosis_wrong` (`diagnosisId`)",
                        "CREATE TABLE IF NOT EXISTS `essay_grading_records` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `diagnosisId` TEXT NOT NULL, `essayType` TEXT NOT NULL, `essayImage` TEXT NOT NULL, `essayText` TEXT NOT NULL, `totalScore` INTEGER NOT NULL, `dimensionScores` TEXT NOT NULL, `highlights` TEXT NOT NULL, `issues` TEXT NOT NULL, `suggestions` TEXT NOT NULL, `sampleEssay` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `handwriting_ocr_records` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `jsonResult` TEXT NOT NULL, `plainText` TEXT NOT NULL, `blockCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // study_habits_profile uses userId as its primary key, which allows one row per
                // user. In voiceprints, embeddingBytes is declared BLOB and allows NULL, unlike
                // every other voiceprints column; validation marks it notNull false to match.
                // olympiad_code_submissions.topicId is plain TEXT with no reference.
                a.t(db, "CREATE TABLE IF NOT EXISTS `study_habits_profile` (`userId` TEXT NOT NULL, `readingHabitScore` INTEGER NOT NULL, `writingHabitScore` INTEGER NOT NULL, `checkingHabitScore` INTEGER NOT NULL, `draftUsageScore` INTEGER NOT NULL, `timeManagementScore` INTEGER NOT NULL, `errorCorrectionScore` INTEGER NOT NULL, `completionRate` INTEGER NOT NULL, `seriousnessScore` INTEGER NOT NULL, `challengeAttitudeScore` INTEGER NOT NULL, `correctionWillingness` INTEGER NOT NULL, `persistenceScore` INTEGER NOT NULL, `habitTrend` TEXT NOT NULL, `diagnosisCount` INTEGER NOT NULL, `lastDiagnosisAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
                        "CREATE TABLE IF NOT EXISTS `olympiad_topics` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `module` TEXT NOT NULL, `topicName` TEXT NOT NULL, `description` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `gradeRange` TEXT NOT NULL, `prerequisites` TEXT NOT NULL, `textbookLink` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `olympiad_code_submissions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `topicId` TEXT NOT NULL, `language` TEXT NOT NULL, `code` TEXT NOT NULL, `aiAnalysis` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `timeComplexity` TEXT NOT NULL, `spaceComplexity` TEXT NOT NULL, `aiSuggestions` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `voiceprints` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `speakerName` TEXT NOT NULL, `org` TEXT NOT NULL, `title` TEXT NOT NULL, `sampleAudioPath` TEXT NOT NULL, `embeddingBytes` BLOB, `embeddingVersion` TEXT NOT NULL, `sampleCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `sourceSessionId` TEXT NOT NULL, `sourceSessionName` TEXT NOT NULL, `sourceTimeRange` TEXT NOT NULL, `labeled` INTEGER NOT NULL, `sampleAudioStartMs` INTEGER NOT NULL, `sampleAudioEndMs` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `isConfirmed` INTEGER NOT NULL, `sampleAudioUrl` TEXT NOT NULL, `speakerSummary` TEXT NOT NULL, `summaryUpdatedAt` INTEGER NOT NULL, `mergedFrom` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // speaker_utterances has separate indices on speakerId and sessionId, and no
                // reference to sessions or messages. Its rows are therefore not removed by the
                // session cascade that clears messages. quick_recordings has no indices or
                // references.
                a.t(db, "CREATE TABLE IF NOT EXISTS `speaker_utterances` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `speakerId` TEXT NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `text` TEXT NOT NULL, `role` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_speaker_utterances_speakerId` ON `speaker_utterances` (`speakerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_speaker_utterances_sessionId` ON `speaker_utterances` (`sessionId`)",
                        "CREATE TABLE IF NOT EXISTS `quick_recordings` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `transcription` TEXT NOT NULL, `transcribeStatus` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // knowledge_docs references knowledge_bases(id) through kbId with ON DELETE
                // CASCADE and is indexed on kbId. customer_profile_memory names its columns in
                // snake_case, such as company_key and updated_at, while every other table uses
                // camelCase. The validation map for it uses the same snake_case keys.
                a.t(db, "CREATE TABLE IF NOT EXISTS `knowledge_bases` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `docCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `knowledge_docs` (`id` TEXT NOT NULL, `kbId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`kbId`) REFERENCES `knowledge_bases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_knowledge_docs_kbId` ON `knowledge_docs` (`kbId`)",
                        "CREATE TABLE IF NOT EXISTS `customer_profile_memory` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `company_key` TEXT NOT NULL, `company_info` TEXT NOT NULL, `industry` TEXT NOT NULL, `profile_text` TEXT NOT NULL, `research_json` TEXT NOT NULL, `access_count` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // personal_knowledge_items gets four non-unique indices: userId, sessionId,
                // (userId, kind) and (userId, sessionId). The last one is created in the next a.t
                // call, and validation expects all four.
                a.t(db, "CREATE TABLE IF NOT EXISTS `personal_knowledge_items` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `kind` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `speakerId` TEXT NOT NULL, `speakerName` TEXT NOT NULL, `isMe` INTEGER NOT NULL, `speakerCategory` TEXT NOT NULL, `sourceJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `contentHash` TEXT NOT NULL, `embedding` TEXT NOT NULL, `accessCount` INTEGER NOT NULL, `qualityScore` REAL NOT NULL, `archived` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_personal_knowledge_items_userId` ON `personal_knowledge_items` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_personal_knowledge_items_sessionId` ON `personal_knowledge_items` (`sessionId`)",
                        "CREATE INDEX IF NOT EXISTS `index_personal_knowledge_items_userId_kind` ON `personal_knowledge_items` (`userId`, `kind`)");
                // ai_memories has single-column indices on userId and category, and no composite
                // index. A query that filters on both columns can use only one of these indices.
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_personal_knowledge_items_userId_sessionId` ON `personal_knowledge_items` (`userId`, `sessionId`)",
                        "CREATE TABLE IF NOT EXISTS `ai_memories` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `category` TEXT NOT NULL, `topic` TEXT NOT NULL, `content` TEXT NOT NULL, `importance` INTEGER NOT NULL, `sourceSessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `accessCount` INTEGER NOT NULL, `lastAccessedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_ai_memories_userId` ON `ai_memories` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_ai_memories_category` ON `ai_memories` (`category`)");
                // voiceprint_attendance and three of its four indices. The fourth, on date, is
                // created in the next call. The order of statements across calls is irrelevant
                // here because each CREATE INDEX follows its table.
                a.t(db, "CREATE TABLE IF NOT EXISTS `voiceprint_attendance` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `speakerId` TEXT NOT NULL, `speakerName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `date` TEXT NOT NULL, `checkInTime` INTEGER NOT NULL, `checkOutTime` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `utteranceCount` INTEGER NOT NULL, `status` TEXT NOT NULL, `role` TEXT NOT NULL, `sceneName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_voiceprint_attendance_userId` ON `voiceprint_attendance` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_voiceprint_attendance_speakerId` ON `voiceprint_attendance` (`speakerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_voiceprint_attendance_sessionId` ON `voiceprint_attendance` (`sessionId`)");
                // Finishes voiceprint_attendance, creates audit_logs, and creates two of its three
                // indices. The createdAt index for audit_logs opens the next call.
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_voiceprint_attendance_date` ON `voiceprint_attendance` (`date`)",
                        "CREATE TABLE IF NOT EXISTS `audit_logs` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `actorId` TEXT NOT NULL, `actorName` TEXT NOT NULL, `action` TEXT NOT NULL, `target` TEXT NOT NULL, `detail` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_audit_logs_orgId` ON `audit_logs` (`orgId`)",
                        "CREATE INDEX IF NOT EXISTS `index_audit_logs_actorId` ON `audit_logs` (`actorId`)");
                // The last user table, org_customer_profiles, and both of its indices. After this
                // call, every table that onValidateSchema and onValidateSchema2 check exists.
                a.t(db, "CREATE INDEX IF NOT EXISTS `index_audit_logs_createdAt` ON `audit_logs` (`createdAt`)",
                        "CREATE TABLE IF NOT EXISTS `org_customer_profiles` (`id` TEXT NOT NULL, `orgId` TEXT NOT NULL, `companyKey` TEXT NOT NULL, `companyInfo` TEXT NOT NULL, `industry` TEXT NOT NULL, `profileText` TEXT NOT NULL, `contributorIds` TEXT NOT NULL, `mergeCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `index_org_customer_profiles_orgId` ON `org_customer_profiles` (`orgId`)",
                        "CREATE INDEX IF NOT EXISTS `index_org_customer_profiles_orgId_companyKey` ON `org_customer_profiles` (`orgId`, `companyKey`)");
                // room_master_table is Room's own bookkeeping table, outside the entity tables.
                // Room reads identity_hash from it on open and compares it with the hash given to
                // the RoomOpenHelper constructor.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the row with the fixed id 42 using INSERT OR REPLACE, so running this
                // again overwrites that single row instead of adding another. The hash string must
                // stay equal to the identity hash passed to the RoomOpenHelper constructor, or the
                // next open is rejected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e0f2305105fe6ba744740317579f298')");
            }

            // RoomOpenHelper calls this when it falls back to destructive migration, and the
            // schema is then rebuilt. All 54 entity tables are dropped. room_master_table is not
            // in the list; createAllTables overwrites its single row through INSERT OR REPLACE.
            @Override
            public void dropAllTables(c_2 db) {
                // No DROP INDEX statements are needed, because SQLite removes a table's indices
                // when the table is dropped. IF EXISTS lets the drop succeed on files where some
                // of these tables were never created.
                a.t(db, "DROP TABLE IF EXISTS `users`", "DROP TABLE IF EXISTS `sessions`",
                        "DROP TABLE IF EXISTS `messages`", "DROP TABLE IF EXISTS `reports`");
                a.t(db, "DROP TABLE IF EXISTS `report_versions`", "DROP TABLE IF EXISTS `favorite_scripts`",
                        "DROP TABLE IF EXISTS `support_tickets`", "DROP TABLE IF EXISTS `support_messages`");
                a.t(db, "DROP TABLE IF EXISTS `todos`", "DROP TABLE IF EXISTS `organizations`",
                        "DROP TABLE IF EXISTS `system_messages`", "DROP TABLE IF EXISTS `skill_score_records`");
                a.t(db, "DROP TABLE IF EXISTS `script_cards`", "DROP TABLE IF EXISTS `training_plans`",
                        "DROP TABLE IF EXISTS `clone_templates`", "DROP TABLE IF EXISTS `certification_standards`");
                a.t(db, "DROP TABLE IF EXISTS `certification_badges`", "DROP TABLE IF EXISTS `textbooks`",
                        "DROP TABLE IF EXISTS `lessons`", "DROP TABLE IF EXISTS `words`");
                // word_memories is dropped separately from words. No reference links the two
                // tables, so nothing else would remove its rows.
                a.t(db, "DROP TABLE IF EXISTS `word_memories`", "DROP TABLE IF EXISTS `word_progress`",
                        "DROP TABLE IF EXISTS `challenge_results`", "DROP TABLE IF EXISTS `sync_subjects`");
                a.t(db, "DROP TABLE IF EXISTS `sync_chapters`", "DROP TABLE IF EXISTS `sync_knowledge_points`",
                        "DROP TABLE IF EXISTS `sync_exercises`", "DROP TABLE IF EXISTS `sync_wrong_answers`");
                a.t(db, "DROP TABLE IF EXISTS `sync_ability_profile`", "DROP TABLE IF EXISTS `sync_review_plan`",
                        "DROP TABLE IF EXISTS `sync_kp_mastery`", "DROP TABLE IF EXISTS `photo_question_records`");
                a.t(db, "DROP TABLE IF EXISTS `student_growth_log`", "DROP TABLE IF EXISTS `student_growth_dimension`",
                        "DROP TABLE IF EXISTS `student_growth_plan`", "DROP TABLE IF EXISTS `student_growth_advice`");
                a.t(db, "DROP TABLE IF EXISTS `photo_diagnosis_records`",
                        "DROP TABLE IF EXISTS `photo_diagnosis_wrong`", "DROP TABLE IF EXISTS `essay_grading_records`",
                        "DROP TABLE IF EXISTS `handwriting_ocr_records`");
                a.t(db, "DROP TABLE IF EXISTS `study_habits_profile`", "DROP TABLE IF EXISTS `olympiad_topics`",
                        "DROP TABLE IF EXISTS `olympiad_code_submissions`", "DROP TABLE IF EXISTS `voiceprints`");
                a.t(db, "DROP TABLE IF EXISTS `speaker_utterances`", "DROP TABLE IF EXISTS `quick_recordings`",
                        "DROP TABLE IF EXISTS `knowledge_bases`", "DROP TABLE IF EXISTS `knowledge_docs`");
                // The last a.t call of drops. The two remaining tables follow through direct
                // execSQL calls.
                a.t(db, "DROP TABLE IF EXISTS `customer_profile_memory`",
                        "DROP TABLE IF EXISTS `personal_knowledge_items`", "DROP TABLE IF EXISTS `ai_memories`",
                        "DROP TABLE IF EXISTS `voiceprint_attendance`");
                // audit_logs and org_customer_profiles are dropped one statement at a time instead
                // of in a grouped call. Both are in the drop list, so a destructive migration
                // leaves no entity table behind.
                db.execSQL("DROP TABLE IF EXISTS `audit_logs`");
                db.execSQL("DROP TABLE IF EXISTS `org_customer_profiles`");
                // Listeners are told about the destructive migration only after every table is
                // gone, so a callback sees an empty schema. mCallbacks may be null when no
                // callbacks were registered, which is why it is checked first.
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each registered callback receives the same database handle, in list
                        // order. An exception thrown by one callback stops the loop, and later
                        // callbacks are not notified.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // RoomOpenHelper runs this after createAllTables, so every table, index and the master
            // row already exist when listeners are notified. Nothing else happens here; all schema
            // work is in createAllTables.
            @Override
            public void onCreate(c_2 db) {
                // Reads the shared callback list from the outer instance, the same list that
                // dropAllTables and onOpen use. A null list means there is nothing to notify.
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Calls each listener's onCreate in list order with the freshly built
                        // database.
                        _callback.onCreate(db);
                    }
                }
            }

            // Runs on every open, after any create or migration. The order of the steps matters:
            // the handle is stored first, then foreign keys are turned on, then the invalidation
            // tracker is initialised, and listeners are called last.
            @Override
            public void onOpen(c_2 db) {
                // Stores the open database on the outer instance before anything else runs. Code
                // reached from the tracker setup or from listener callbacks then sees the handle
                // that is actually open.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Listeners are notified last, once foreign keys are on and tracking is ready. A
                // listener's own queries therefore run with cascades enforced.
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each listener gets the open handle, in registration order.
                        _callback.onOpen(db);
                    }
                }
            }

            // Has no body; no work is done after migrations.
            @Override
            public void onPostMigrate(c_2 db) {
            }

            // Runs before any migration step, so the migrations operate on tables without Room's
            // FTS sync triggers attached.
            @Override
            public void onPreMigrate(c_2 db) {
                // None of the CREATE statements in createAllTables defines an FTS table. This call
                // clears any such triggers present in the file before the migration changes
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks 51 tables in the same order as createAllTables, from users to ai_memories,
            // building the expected TableInfo for each and comparing it with the one read from
            // disk. The first mismatch returns an invalid result. If all 51 match, the three
            // remaining tables are checked by onValidateSchema2 and its result is returned.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(c_2 db) {
                // users has 32 columns, keyed by id. Thirty-one are put here, and updatedAt, the
                // last column, goes through a.g. Apart from id, every column is NOT NULL with no
                // default and no primary-key position.
                HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<>(32);
                // The only entry in users with primary-key position 1, matching PRIMARY KEY(`id`)
                // in the CREATE statement. A composite key would need positions 1, 2 and so on
                // across several entries.
                _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("professionName", new TableInfo.Column("professionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("wechatOpenid", new TableInfo.Column("wechatOpenid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("memberLevel", new TableInfo.Column("memberLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // memberExpireAt is INTEGER and NOT NULL, so an empty value cannot be NULL. Any
                // code writing a user row has to supply some integer here.
                _columnsUsers.put("memberExpireAt", new TableInfo.Column("memberExpireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("sessionQuota", new TableInfo.Column("sessionQuota", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("sessionUsedThisMonth", new TableInfo.Column("sessionUsedThisMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("aiMinutesTotal", new TableInfo.Column("aiMinutesTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("aiMinutesUsed", new TableInfo.Column("aiMinutesUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("cloudSyncEnabled", new TableInfo.Column("cloudSyncEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("aiMinutesResetAt", new TableInfo.Column("aiMinutesResetAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("deviceSN", new TableInfo.Column("deviceSN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("managedOrgPath", new TableInfo.Column("managedOrgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitProfession", new TableInfo.Column("portraitProfession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitSpecialties", new TableInfo.Column("portraitSpecialties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitCommunicationStyle", new TableInfo.Column("portraitCommunicationStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitSceneTags", new TableInfo.Column("portraitSceneTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitCareerGoal", new TableInfo.Column("portraitCareerGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitSkillGaps", new TableInfo.Column("portraitSkillGaps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitSummary", new TableInfo.Column("portraitSummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitCorrectionLog", new TableInfo.Column("portraitCorrectionLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("portraitUpdatedAt", new TableInfo.Column("portraitUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Trailing argument 0, because users declares no reference. The returned set stays
                // empty, matching the absence of REFERENCES clauses in the users CREATE statement.
                HashSet _foreignKeysUsers = a.g(_columnsUsers, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // users has no indices. An index added to the file outside createAllTables would
                // appear in the set read from disk and make this table fail validation.
                HashSet<TableInfo.Index> _indicesUsers = new HashSet<>(0);
                TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                // Reads columns, foreign keys and indices for users from the file. The result is
                // compared in full against the expected TableInfo built above.
                TableInfo _existingUsers = TableInfo.read(db, "users");
                // A single differing column, for example a type changed from TEXT to INTEGER or a
                // NOT NULL dropped, is enough to fail here.
                if (!_infoUsers.equals(_existingUsers)) {
                    // Returns before sessions is checked, so a users mismatch hides any problem in
                    // later tables until users is fixed.
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("users(com.raltero.app.data.User).\n Expected:\n", _infoUsers, "\n Found:\n", _existingUsers));
                }
                // sessions has 35 columns. Thirty-four are put here, and creatorId, the last one,
                // goes through a.g. Three tables reference sessions: messages and reports do so
                // through their sessionId columns, with cascade on delete.
                HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<>(35);
                _columnsSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("sceneName", new TableInfo.Column("sceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("professionName", new TableInfo.Column("professionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("durationSeconds", new TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("shareCode", new TableInfo.Column("shareCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("keyMoments", new TableInfo.Column("keyMoments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("proLabel", new TableInfo.Column("proLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("cliLabel", new TableInfo.Column("cliLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("confirmedRolesJson", new TableInfo.Column("confirmedRolesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("roleLocked", new TableInfo.Column("roleLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("selectedRole", new TableInfo.Column("selectedRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("selectedRoleLabel", new TableInfo.Column("selectedRoleLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("learningMode", new TableInfo.Column("learningMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("customerProfile", new TableInfo.Column("customerProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("reviewJson", new TableInfo.Column("reviewJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("visitPurpose", new TableInfo.Column("visitPurpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("methodology", new TableInfo.Column("methodology", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // latitude and longitude are REAL, and the same column names in the CREATE
                // statement are declared REAL. A position must be stored as a floating-point
                // value; NULL is not allowed.
                _columnsSessions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("checkInPhotoPath", new TableInfo.Column("checkInPhotoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("partnerTag", new TableInfo.Column("partnerTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("audioUri", new TableInfo.Column("audioUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("voiceprintIdMapJson", new TableInfo.Column("voiceprintIdMapJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("asrEngine", new TableInfo.Column("asrEngine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("speakerInfo", new TableInfo.Column("speakerInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // creatorId is TEXT and is the last column of the CREATE statement, so it is the
                // one passed to a.g. The trailing 0 matches the fact that sessions itself declares
                // no reference.
                HashSet _foreignKeysSessions = a.g(_columnsSessions, "creatorId", new TableInfo.Column("creatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // No indices on sessions. Lookups from messages and reports go through
                // sessions.id, which the primary key already covers.
                HashSet<TableInfo.Index> _indicesSessions = new HashSet<>(0);
                TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
                TableInfo _existingSessions = TableInfo.read(db, "sessions");
                // A mismatch here stops validation before messages and reports, the two tables
                // that reference sessions, are checked.
                if (!_infoSessions.equals(_existingSessions)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sessions(com.raltero.app.data.Session).\n Expected:\n", _infoSessions, "\n Found:\n", _existingSessions));
                }
                // messages has 13 columns, keyed by id. endMs, the last column, is passed to a.g.
                HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<>(13);
                _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("timeText", new TableInfo.Column("timeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("roleCorrected", new TableInfo.Column("roleCorrected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("isQuestion", new TableInfo.Column("isQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // originalContent and originalRole carry notNull false, matching the two messages
                // columns that the CREATE statement declares without NOT NULL. Flipping either
                // flag without changing the CREATE statement would fail validation.
                _columnsMessages.put("originalContent", new TableInfo.Column("originalContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("originalRole", new TableInfo.Column("originalRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("startMs", new TableInfo.Column("startMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Trailing argument 1 because messages declares one reference, which is added to
                // the returned set on the next line.
                HashSet _foreignKeysMessages = a.g(_columnsMessages, "endMs", new TableInfo.Column("endMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // The ForeignKey arguments are, in order: referenced table, ON DELETE action, ON
                // UPDATE action, child columns, and parent columns. So this entry states
                // messages.sessionId references sessions.id, cascades on delete, and takes no
                // action on update, matching the REFERENCES clause in the CREATE statement.
                _foreignKeysMessages.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"id"})));
                // One index, on sessionId, which also serves the foreign key's cascade lookups.
                HashSet<TableInfo.Index> _indicesMessages = new HashSet<>(1);
                // Non-unique, because a session holds many messages. Making it unique would allow
                // only one message per session.
                _indicesMessages.add(new TableInfo.Index("index_messages_sessionId", false, Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                TableInfo _existingMessages = TableInfo.read(db, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("messages(com.raltero.app.data.Message).\n Expected:\n", _infoMessages, "\n Found:\n", _existingMessages));
                }
                // reports has 13 columns. changeLog is the last one and goes through a.g with 1,
                // because one reference follows.
                HashMap<String, TableInfo.Column> _columnsReports = new HashMap<>(13);
                _columnsReports.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("sceneName", new TableInfo.Column("sceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("reportType", new TableInfo.Column("reportType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("respondentInfo", new TableInfo.Column("respondentInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // createdAtStr is a TEXT column kept alongside the INTEGER createdAt. Both are NOT
                // NULL, so each insert supplies both values.
                _columnsReports.put("createdAtStr", new TableInfo.Column("createdAtStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReports.put("isDesensitized", new TableInfo.Column("isDesensitized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // changeLog is TEXT NOT NULL. Each report row therefore carries a change log
                // value, even if it is an empty string.
                HashSet _foreignKeysReports = a.g(_columnsReports, "changeLog", new TableInfo.Column("changeLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // reports.sessionId references sessions.id, cascading on delete. This is the first
                // link of the sessions, reports, report_versions chain.
                _foreignKeysReports.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesReports = new HashSet<>(1);
                // The sessionId index is non-unique, so several reports per session are allowed.
                _indicesReports.add(new TableInfo.Index("index_reports_sessionId", false, Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
                TableInfo _existingReports = TableInfo.read(db, "reports");
                if (!_infoReports.equals(_existingReports)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("reports(com.raltero.app.data.Report).\n Expected:\n", _infoReports, "\n Found:\n", _existingReports));
                }
                // report_versions has 8 columns. editorId, the last one, goes through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsReportVersions = new HashMap<>(8);
                _columnsReportVersions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("respondentInfo", new TableInfo.Column("respondentInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("changeNote", new TableInfo.Column("changeNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReportVersions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // editorId is plain TEXT; the one reference in this table is reportId, added on
                // the next line.
                HashSet _foreignKeysReportVersions = a.g(_columnsReportVersions, "editorId", new TableInfo.Column("editorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // report_versions.reportId references reports.id, cascading on delete. Deleting a
                // report removes its version rows, and a session deletion reaches them through
                // reports.
                _foreignKeysReportVersions.add(new TableInfo.ForeignKey("reports", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"reportId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesReportVersions = new HashSet<>(1);
                _indicesReportVersions.add(new TableInfo.Index("index_report_versions_reportId", false, Arrays.asList(new String[]{"reportId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoReportVersions = new TableInfo("report_versions", _columnsReportVersions, _foreignKeysReportVersions, _indicesReportVersions);
                TableInfo _existingReportVersions = TableInfo.read(db, "report_versions");
                if (!_infoReportVersions.equals(_existingReportVersions)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("report_versions(com.raltero.app.data.ReportVersion).\n Expected:\n", _infoReportVersions,
                            "\n Found:\n", _existingReportVersions));
                }
                // favorite_scripts has 11 columns and no indices or references.
                HashMap<String, TableInfo.Column> _columnsFavoriteScripts = new HashMap<>(11);
                _columnsFavoriteScripts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The map key is group without backticks. TableInfo.read returns bare column
                // names, so the quotes needed in the CREATE statement do not belong in this key.
                _columnsFavoriteScripts.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteScripts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // updatedAt is the last column and the trailing argument is 0, so the foreign-key
                // set stays empty.
                HashSet _foreignKeysFavoriteScripts = a.g(_columnsFavoriteScripts, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesFavoriteScripts = new HashSet<>(0);
                TableInfo _infoFavoriteScripts = new TableInfo("favorite_scripts", _columnsFavoriteScripts, _foreignKeysFavoriteScripts, _indicesFavoriteScripts);
                TableInfo _existingFavoriteScripts = TableInfo.read(db, "favorite_scripts");
                if (!_infoFavoriteScripts.equals(_existingFavoriteScripts)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("favorite_scripts(com.raltero.app.data.FavoriteScript).\n Expected:\n", _infoFavoriteScripts,
                            "\n Found:\n", _existingFavoriteScripts));
                }
                // support_tickets has 11 columns and no indices. support_messages references it
                // through ticketId.
                HashMap<String, TableInfo.Column> _columnsSupportTickets = new HashMap<>(11);
                _columnsSupportTickets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("replyContent", new TableInfo.Column("replyContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // satisfaction is INTEGER NOT NULL, so a ticket that has not been rated still
                // stores an integer.
                _columnsSupportTickets.put("satisfaction", new TableInfo.Column("satisfaction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("feedback", new TableInfo.Column("feedback", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportTickets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSupportTickets = a.g(_columnsSupportTickets, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSupportTickets = new HashSet<>(0);
                TableInfo _infoSupportTickets = new TableInfo("support_tickets", _columnsSupportTickets, _foreignKeysSupportTickets, _indicesSupportTickets);
                TableInfo _existingSupportTickets = TableInfo.read(db, "support_tickets");
                if (!_infoSupportTickets.equals(_existingSupportTickets)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("support_tickets(com.raltero.app.data.SupportTicket).\n Expected:\n", _infoSupportTickets,
                            "\n Found:\n", _existingSupportTickets));
                }
                // support_messages has 6 columns. createdAt, the last one, goes through a.g with
                // 1, because one reference follows.
                HashMap<String, TableInfo.Column> _columnsSupportMessages = new HashMap<>(6);
                _columnsSupportMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportMessages.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportMessages.put("senderType", new TableInfo.Column("senderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSupportMessages.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The set returned here receives the support_tickets reference on the next line.
                HashSet _foreignKeysSupportMessages = a.g(_columnsSupportMessages, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // support_messages.ticketId references support_tickets.id, cascading on delete, so
                // deleting a ticket removes its messages once foreign keys are on.
                _foreignKeysSupportMessages.add(new TableInfo.ForeignKey("support_tickets", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"ticketId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesSupportMessages = new HashSet<>(1);
                _indicesSupportMessages.add(new TableInfo.Index("index_support_messages_ticketId", false, Arrays.asList(new String[]{"ticketId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoSupportMessages = new TableInfo("support_messages", _columnsSupportMessages, _foreignKeysSupportMessages, _indicesSupportMessages);
                TableInfo _existingSupportMessages = TableInfo.read(db, "support_messages");
                if (!_infoSupportMessages.equals(_existingSupportMessages)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("support_messages(com.raltero.app.data.SupportMessage).\n Expected:\n", _infoSupportMessages,
                            "\n Found:\n", _existingSupportMessages));
                }
                HashMap<String, TableInfo.Column> _columnsTodos = new HashMap<>(22);
                _columnsTodos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("sessionSceneName", new TableInfo.Column("sessionSceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("selectedRole", new TableInfo.Column("selectedRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("selectedRoleLabel", new TableInfo.Column("selectedRoleLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("assignerId", new TableInfo.Column("assignerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("assignerName", new TableInfo.Column("assignerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("checkInLatitude", new TableInfo.Column("checkInLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("checkInLongitude", new TableInfo.Column("checkInLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("checkInAddress", new TableInfo.Column("checkInAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("checkInPhotoPath", new TableInfo.Column("checkInPhotoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("checkInTime", new TableInfo.Column("checkInTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysTodos = a.g(_columnsTodos, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesTodos = new HashSet<>(0);
                TableInfo _infoTodos = new TableInfo("todos", _columnsTodos, _foreignKeysTodos, _indicesTodos);
                TableInfo _existingTodos = TableInfo.read(db, "todos");
                if (!_infoTodos.equals(_existingTodos)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("todos(com.raltero.app.data.Todo).\n Expected:\n", _infoTodos, "\n Found:\n", _existingTodos));
                }
                // organizations has 8 columns, keyed by id, with no indices.
                HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<>(8);
                _columnsOrganizations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganizations.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganizations.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // parentId and path are plain TEXT NOT NULL, with no reference to
                // organizations.id. Nothing in the schema stops a parentId from naming an
                // organization that does not exist.
                _columnsOrganizations.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganizations.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganizations.put("departments", new TableInfo.Column("departments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysOrganizations = a.g(_columnsOrganizations, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<>(0);
                TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
                TableInfo _existingOrganizations = TableInfo.read(db, "organizations");
                if (!_infoOrganizations.equals(_existingOrganizations)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("organizations(com.raltero.app.data.OrgEntity).\n Expected:\n", _infoOrganizations, "\n Found:\n",
                            _existingOrganizations));
                }
                // system_messages has 10 columns. createdAt, the last one, goes through a.g.
                HashMap<String, TableInfo.Column> _columnsSystemMessages = new HashMap<>(10);
                _columnsSystemMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isRead and readAt are both NOT NULL INTEGER, so an unread message still stores
                // an integer in readAt.
                _columnsSystemMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemMessages.put("readAt", new TableInfo.Column("readAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSystemMessages = a.g(_columnsSystemMessages, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSystemMessages = new HashSet<>(0);
                TableInfo _infoSystemMessages = new TableInfo("system_messages", _columnsSystemMessages, _foreignKeysSystemMessages, _indicesSystemMessages);
                TableInfo _existingSystemMessages = TableInfo.read(db, "system_messages");
                if (!_infoSystemMessages.equals(_existingSystemMessages)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("system_messages(com.raltero.app.data.SystemMessage).\n Expected:\n", _infoSystemMessages,
                            "\n Found:\n", _existingSystemMessages));
                }
                // skill_score_records has 12 columns. Six of them are REAL: opening, discovery,
                // recommendation, objection, closing and overallScore.
                HashMap<String, TableInfo.Column> _columnsSkillScoreRecords = new HashMap<>(12);
                _columnsSkillScoreRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("sceneName", new TableInfo.Column("sceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The five stage scores are separate REAL columns, not one serialized value.
                // Adding a stage means adding a column here, in the CREATE statement, and bumping
                // the schema version.
                _columnsSkillScoreRecords.put("opening", new TableInfo.Column("opening", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("discovery", new TableInfo.Column("discovery", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("recommendation", new TableInfo.Column("recommendation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("objection", new TableInfo.Column("objection", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("closing", new TableInfo.Column("closing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkillScoreRecords.put("overallScore", new TableInfo.Column("overallScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSkillScoreRecords = a.g(_columnsSkillScoreRecords, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSkillScoreRecords = new HashSet<>(0);
                TableInfo _infoSkillScoreRecords = new TableInfo("skill_score_records", _columnsSkillScoreRecords, _foreignKeysSkillScoreRecords, _indicesSkillScoreRecords);
                TableInfo _existingSkillScoreRecords = TableInfo.read(db, "skill_score_records");
                if (!_infoSkillScoreRecords.equals(_existingSkillScoreRecords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("skill_score_records(com.raltero.app.data.SkillScoreRecord).\n Expected:\n", _infoSkillScoreRecords,
                            "\n Found:\n", _existingSkillScoreRecords));
                }
                // script_cards has 12 columns and no indices.
                HashMap<String, TableInfo.Column> _columnsScriptCards = new HashMap<>(12);
                _columnsScriptCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("steps", new TableInfo.Column("steps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("keyPoints", new TableInfo.Column("keyPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("sceneIds", new TableInfo.Column("sceneIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isBuiltin and usageCount are INTEGER NOT NULL. The text columns steps,
                // keyPoints, sceneIds and tags are single TEXT values per row.
                _columnsScriptCards.put("isBuiltin", new TableInfo.Column("isBuiltin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScriptCards.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysScriptCards = a.g(_columnsScriptCards, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesScriptCards = new HashSet<>(0);
                TableInfo _infoScriptCards = new TableInfo("script_cards", _columnsScriptCards, _foreignKeysScriptCards, _indicesScriptCards);
                TableInfo _existingScriptCards = TableInfo.read(db, "script_cards");
                if (!_infoScriptCards.equals(_existingScriptCards)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("script_cards(com.raltero.app.data.ScriptCard).\n Expected:\n", _infoScriptCards, "\n Found:\n",
                            _existingScriptCards));
                }
                // training_plans has 12 columns. weakScore is its only REAL column.
                HashMap<String, TableInfo.Column> _columnsTrainingPlans = new HashMap<>(12);
                _columnsTrainingPlans.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("weakDimension", new TableInfo.Column("weakDimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("weakScore", new TableInfo.Column("weakScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("planTitle", new TableInfo.Column("planTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("planDescription", new TableInfo.Column("planDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("exercises", new TableInfo.Column("exercises", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("weekSummary", new TableInfo.Column("weekSummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isCompleted and completedAt are both NOT NULL INTEGER, so a plan that is not
                // finished still stores an integer in completedAt.
                _columnsTrainingPlans.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrainingPlans.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysTrainingPlans = a.g(_columnsTrainingPlans, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesTrainingPlans = new HashSet<>(0);
                TableInfo _infoTrainingPlans = new TableInfo("training_plans", _columnsTrainingPlans, _foreignKeysTrainingPlans, _indicesTrainingPlans);
                TableInfo _existingTrainingPlans = TableInfo.read(db, "training_plans");
                if (!_infoTrainingPlans.equals(_existingTrainingPlans)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("training_plans(com.raltero.app.data.TrainingPlan).\n Expected:\n", _infoTrainingPlans,
                            "\n Found:\n", _existingTrainingPlans));
                }
                // clone_templates has 15 columns and no references. The source ids are plain TEXT.
                HashMap<String, TableInfo.Column> _columnsCloneTemplates = new HashMap<>(15);
                _columnsCloneTemplates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // sourceSessionId is NOT NULL TEXT without a reference, so deleting the session
                // does not touch the template.
                _columnsCloneTemplates.put("sourceSessionId", new TableInfo.Column("sourceSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("sourceUserId", new TableInfo.Column("sourceUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("sourceUserName", new TableInfo.Column("sourceUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("sceneName", new TableInfo.Column("sceneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("steps", new TableInfo.Column("steps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("keyPoints", new TableInfo.Column("keyPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("sampleDialogue", new TableInfo.Column("sampleDialogue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("overallScore", new TableInfo.Column("overallScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("distributeStatus", new TableInfo.Column("distributeStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("distributeCount", new TableInfo.Column("distributeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCloneTemplates.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysCloneTemplates = a.g(_columnsCloneTemplates, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesCloneTemplates = new HashSet<>(0);
                TableInfo _infoCloneTemplates = new TableInfo("clone_templates", _columnsCloneTemplates, _foreignKeysCloneTemplates, _indicesCloneTemplates);
                TableInfo _existingCloneTemplates = TableInfo.read(db, "clone_templates");
                if (!_infoCloneTemplates.equals(_existingCloneTemplates)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("clone_templates(com.raltero.app.data.CloneTemplate).\n Expected:\n", _infoCloneTemplates,
                            "\n Found:\n", _existingCloneTemplates));
                }
                // certification_standards has 9 columns. updatedAt, the last one, goes through
                // a.g.
                HashMap<String, TableInfo.Column> _columnsCertificationStandards = new HashMap<>(9);
                _columnsCertificationStandards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // passingScore is REAL here and in certification_badges. Both tables must keep the
                // same type for this column for their validation to pass.
                _columnsCertificationStandards.put("passingScore", new TableInfo.Column("passingScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("minPracticeCount", new TableInfo.Column("minPracticeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationStandards.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysCertificationStandards = a.g(_columnsCertificationStandards, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesCertificationStandards = new HashSet<>(0);
                TableInfo _infoCertificationStandards = new TableInfo("certification_standards", _columnsCertificationStandards, _foreignKeysCertificationStandards, _indicesCertificationStandards);
                TableInfo _existingCertificationStandards = TableInfo.read(db, "certification_standards");
                if (!_infoCertificationStandards.equals(_existingCertificationStandards)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("certification_standards(com.raltero.app.data.CertificationStandard).\n Expected:\n",
                            _infoCertificationStandards, "\n Found:\n", _existingCertificationStandards));
                }
                // certification_badges has 11 columns. Its last column is issuedAt rather than
                // createdAt, and that is the column passed to a.g.
                HashMap<String, TableInfo.Column> _columnsCertificationBadges = new HashMap<>(11);
                _columnsCertificationBadges.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("practiceCount", new TableInfo.Column("practiceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("passingScore", new TableInfo.Column("passingScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCertificationBadges.put("badgeLevel", new TableInfo.Column("badgeLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Trailing argument 0, because badges declare no reference to standards or users.
                HashSet _foreignKeysCertificationBadges = a.g(_columnsCertificationBadges, "issuedAt", new TableInfo.Column("issuedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesCertificationBadges = new HashSet<>(0);
                TableInfo _infoCertificationBadges = new TableInfo("certification_badges", _columnsCertificationBadges, _foreignKeysCertificationBadges, _indicesCertificationBadges);
                TableInfo _existingCertificationBadges = TableInfo.read(db, "certification_badges");
                if (!_infoCertificationBadges.equals(_existingCertificationBadges)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("certification_badges(com.raltero.app.data.CertificationBadge).\n Expected:\n",
                            _infoCertificationBadges, "\n Found:\n", _existingCertificationBadges));
                }
                // textbooks has 5 columns. subject is the last one and goes through a.g.
                HashMap<String, TableInfo.Column> _columnsTextbooks = new HashMap<>(5);
                _columnsTextbooks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextbooks.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextbooks.put("semester", new TableInfo.Column("semester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextbooks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Returns the empty foreign-key set for textbooks. lessons references textbooks,
                // not the other way round.
                HashSet _foreignKeysTextbooks = a.g(_columnsTextbooks, "subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesTextbooks = new HashSet<>(0);
                TableInfo _infoTextbooks = new TableInfo("textbooks", _columnsTextbooks, _foreignKeysTextbooks, _indicesTextbooks);
                TableInfo _existingTextbooks = TableInfo.read(db, "textbooks");
                if (!_infoTextbooks.equals(_existingTextbooks)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("textbooks(com.raltero.app.data.Textbook).\n Expected:\n", _infoTextbooks, "\n Found:\n",
                            _existingTextbooks));
                }
                // lessons has 9 columns. category is the last one and goes through a.g with 1,
                // because one reference follows.
                HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<>(9);
                _columnsLessons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("textbookId", new TableInfo.Column("textbookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("lessonOrder", new TableInfo.Column("lessonOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("englishContent", new TableInfo.Column("englishContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("sentencePairs", new TableInfo.Column("sentencePairs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("keyWords", new TableInfo.Column("keyWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // category is TEXT NOT NULL, the last of the nine lessons columns.
                HashSet _foreignKeysLessons = a.g(_columnsLessons, "category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // lessons.textbookId references textbooks.id, cascading on delete. The index on
                // textbookId follows.
                _foreignKeysLessons.add(new TableInfo.ForeignKey("textbooks", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"textbookId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesLessons = new HashSet<>(1);
                _indicesLessons.add(new TableInfo.Index("index_lessons_textbookId", false, Arrays.asList(new String[]{"textbookId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
                TableInfo _existingLessons = TableInfo.read(db, "lessons");
                if (!_infoLessons.equals(_existingLessons)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("lessons(com.raltero.app.data.Lesson).\n Expected:\n", _infoLessons, "\n Found:\n", _existingLessons));
                }
                // words has 9 columns. level is the last one and goes through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsWords = new HashMap<>(9);
                _columnsWords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("english", new TableInfo.Column("english", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("exampleSentence", new TableInfo.Column("exampleSentence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWords.put("wordOrder", new TableInfo.Column("wordOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // level is TEXT here, while difficulty and wordOrder in the same table are
                // INTEGER.
                HashSet _foreignKeysWords = a.g(_columnsWords, "level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // words.lessonId references lessons.id, cascading on delete. This is the last link
                // of the chain from textbooks to lessons to words.
                _foreignKeysWords.add(new TableInfo.ForeignKey("lessons", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"lessonId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesWords = new HashSet<>(1);
                _indicesWords.add(new TableInfo.Index("index_words_lessonId", false, Arrays.asList(new String[]{"lessonId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
                TableInfo _existingWords = TableInfo.read(db, "words");
                if (!_infoWords.equals(_existingWords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("words(com.raltero.app.data.Word).\n Expected:\n", _infoWords, "\n Found:\n", _existingWords));
                }
                // word_memories has 8 columns and no id column; wordId is the primary key.
                HashMap<String, TableInfo.Column> _columnsWordMemories = new HashMap<>(8);
                // wordId has primary-key position 1, so each word has at most one memory row.
                // Inserting a second row for the same wordId is a key conflict.
                _columnsWordMemories.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("associations", new TableInfo.Column("associations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("affixes", new TableInfo.Column("affixes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("extensions", new TableInfo.Column("extensions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("grammarTips", new TableInfo.Column("grammarTips", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("lessonExamples", new TableInfo.Column("lessonExamples", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordMemories.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysWordMemories = a.g(_columnsWordMemories, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesWordMemories = new HashSet<>(1);
                // Non-unique index on source, so many memory rows can share a source value.
                _indicesWordMemories.add(new TableInfo.Index("index_word_memories_source", false, Arrays.asList(new String[]{"source"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoWordMemories = new TableInfo("word_memories", _columnsWordMemories, _foreignKeysWordMemories, _indicesWordMemories);
                TableInfo _existingWordMemories = TableInfo.read(db, "word_memories");
                if (!_infoWordMemories.equals(_existingWordMemories)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("word_memories(com.raltero.app.data.WordMemory).\n Expected:\n", _infoWordMemories,
                            "\n Found:\n", _existingWordMemories));
                }
                // word_progress has 9 columns and no unique index on (wordId, userId). Nothing in
                // the schema stops two progress rows for the same user and word.
                HashMap<String, TableInfo.Column> _columnsWordProgress = new HashMap<>(9);
                _columnsWordProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("correctCount", new TableInfo.Column("correctCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("lastReviewAt", new TableInfo.Column("lastReviewAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordProgress.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysWordProgress = a.g(_columnsWordProgress, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesWordProgress = new HashSet<>(0);
                TableInfo _infoWordProgress = new TableInfo("word_progress", _columnsWordProgress, _foreignKeysWordProgress, _indicesWordProgress);
                TableInfo _existingWordProgress = TableInfo.read(db, "word_progress");
                if (!_infoWordProgress.equals(_existingWordProgress)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("word_progress(com.raltero.app.data.WordProgress).\n Expected:\n", _infoWordProgress,
                            "\n Found:\n", _existingWordProgress));
                }
                // challenge_results has 8 columns. completedAt is last and goes through a.g.
                HashMap<String, TableInfo.Column> _columnsChallengeResults = new HashMap<>(8);
                _columnsChallengeResults.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // lessonId is plain TEXT with no reference, so results outlive deleted lessons.
                _columnsChallengeResults.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChallengeResults.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChallengeResults.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChallengeResults.put("totalQuestions", new TableInfo.Column("totalQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChallengeResults.put("correctCount", new TableInfo.Column("correctCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChallengeResults.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysChallengeResults = a.g(_columnsChallengeResults, "completedAt", new TableInfo.Column("completedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesChallengeResults = new HashSet<>(0);
                TableInfo _infoChallengeResults = new TableInfo("challenge_results", _columnsChallengeResults, _foreignKeysChallengeResults, _indicesChallengeResults);
                TableInfo _existingChallengeResults = TableInfo.read(db, "challenge_results");
                if (!_infoChallengeResults.equals(_existingChallengeResults)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("challenge_results(com.raltero.app.data.ChallengeResult).\n Expected:\n", _infoChallengeResults,
                            "\n Found:\n", _existingChallengeResults));
                }
                // sync_subjects has 8 columns. edition, the last one, goes through a.g.
                // sync_chapters references this table.
                HashMap<String, TableInfo.Column> _columnsSyncSubjects = new HashMap<>(8);
                _columnsSyncSubjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("iconEmoji", new TableInfo.Column("iconEmoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSubjects.put("semester", new TableInfo.Column("semester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncSubjects = a.g(_columnsSyncSubjects, "edition", new TableInfo.Column("edition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSyncSubjects = new HashSet<>(0);
                TableInfo _infoSyncSubjects = new TableInfo("sync_subjects", _columnsSyncSubjects, _foreignKeysSyncSubjects, _indicesSyncSubjects);
                TableInfo _existingSyncSubjects = TableInfo.read(db, "sync_subjects");
                if (!_infoSyncSubjects.equals(_existingSyncSubjects)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_subjects(com.raltero.app.data.SyncSubject).\n Expected:\n", _infoSyncSubjects,
                            "\n Found:\n", _existingSyncSubjects));
                }
                // sync_chapters has 6 columns. knowledgePointCount is the last one and goes
                // through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsSyncChapters = new HashMap<>(6);
                _columnsSyncChapters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncChapters.put("subjectId", new TableInfo.Column("subjectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncChapters.put("chapterOrder", new TableInfo.Column("chapterOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncChapters.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncChapters.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // knowledgePointCount is a stored INTEGER, not computed from
                // sync_knowledge_points, so it changes only when a row is written.
                HashSet _foreignKeysSyncChapters = a.g(_columnsSyncChapters, "knowledgePointCount", new TableInfo.Column("knowledgePointCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // sync_chapters.subjectId references sync_subjects.id, cascading on delete.
                _foreignKeysSyncChapters.add(new TableInfo.ForeignKey("sync_subjects", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"subjectId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesSyncChapters = new HashSet<>(1);
                _indicesSyncChapters.add(new TableInfo.Index("index_sync_chapters_subjectId", false, Arrays.asList(new String[]{"subjectId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoSyncChapters = new TableInfo("sync_chapters", _columnsSyncChapters, _foreignKeysSyncChapters, _indicesSyncChapters);
                TableInfo _existingSyncChapters = TableInfo.read(db, "sync_chapters");
                if (!_infoSyncChapters.equals(_existingSyncChapters)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_chapters(com.raltero.app.data.SyncChapter).\n Expected:\n", _infoSyncChapters,
                            "\n Found:\n", _existingSyncChapters));
                }
                // sync_knowledge_points has 11 columns. difficultyExplanationJson is the last one
                // and goes through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsSyncKnowledgePoints = new HashMap<>(11);
                _columnsSyncKnowledgePoints.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("pointOrder", new TableInfo.Column("pointOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("definition", new TableInfo.Column("definition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("prerequisites", new TableInfo.Column("prerequisites", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("masteryLevel", new TableInfo.Column("masteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("knowledgeCardJson", new TableInfo.Column("knowledgeCardJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKnowledgePoints.put("exercisesJson", new TableInfo.Column("exercisesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncKnowledgePoints = a.g(_columnsSyncKnowledgePoints, "difficultyExplanationJson", new TableInfo.Column("difficultyExplanationJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // sync_knowledge_points.chapterId references sync_chapters.id, cascading on
                // delete. Deleting a subject therefore removes its chapters and then their
                // knowledge points.
                _foreignKeysSyncKnowledgePoints.add(new TableInfo.ForeignKey("sync_chapters", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"chapterId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesSyncKnowledgePoints = new HashSet<>(1);
                _indicesSyncKnowledgePoints.add(new TableInfo.Index("index_sync_knowledge_points_chapterId", false, Arrays.asList(new String[]{"chapterId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoSyncKnowledgePoints = new TableInfo("sync_knowledge_points", _columnsSyncKnowledgePoints, _foreignKeysSyncKnowledgePoints, _indicesSyncKnowledgePoints);
                TableInfo _existingSyncKnowledgePoints = TableInfo.read(db, "sync_knowledge_points");
                if (!_infoSyncKnowledgePoints.equals(_existingSyncKnowledgePoints)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_knowledge_points(com.raltero.app.data.SyncKnowledgePoint).\n Expected:\n",
                            _infoSyncKnowledgePoints, "\n Found:\n", _existingSyncKnowledgePoints));
                }
                // sync_exercises has 15 columns and no references or indices.
                HashMap<String, TableInfo.Column> _columnsSyncExercises = new HashMap<>(15);
                _columnsSyncExercises.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("knowledgePointId", new TableInfo.Column("knowledgePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("questionType", new TableInfo.Column("questionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("questionContent", new TableInfo.Column("questionContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("studentAnswer", new TableInfo.Column("studentAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncExercises.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncExercises = a.g(_columnsSyncExercises, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSyncExercises = new HashSet<>(0);
                TableInfo _infoSyncExercises = new TableInfo("sync_exercises", _columnsSyncExercises, _foreignKeysSyncExercises, _indicesSyncExercises);
                TableInfo _existingSyncExercises = TableInfo.read(db, "sync_exercises");
                if (!_infoSyncExercises.equals(_existingSyncExercises)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_exercises(com.raltero.app.data.SyncExercise).\n Expected:\n", _infoSyncExercises,
                            "\n Found:\n", _existingSyncExercises));
                }
                // sync_wrong_answers has 16 columns. exerciseId and knowledgePointId are plain
                // TEXT.
                HashMap<String, TableInfo.Column> _columnsSyncWrongAnswers = new HashMap<>(16);
                _columnsSyncWrongAnswers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("exerciseId", new TableInfo.Column("exerciseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("knowledgePointId", new TableInfo.Column("knowledgePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("questionContent", new TableInfo.Column("questionContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("studentAnswer", new TableInfo.Column("studentAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("masteryStatus", new TableInfo.Column("masteryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("nextReviewAt", new TableInfo.Column("nextReviewAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("reviewHistory", new TableInfo.Column("reviewHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncWrongAnswers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncWrongAnswers = a.g(_columnsSyncWrongAnswers, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSyncWrongAnswers = new HashSet<>(0);
                TableInfo _infoSyncWrongAnswers = new TableInfo("sync_wrong_answers", _columnsSyncWrongAnswers, _foreignKeysSyncWrongAnswers, _indicesSyncWrongAnswers);
                TableInfo _existingSyncWrongAnswers = TableInfo.read(db, "sync_wrong_answers");
                if (!_infoSyncWrongAnswers.equals(_existingSyncWrongAnswers)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_wrong_answers(com.raltero.app.data.SyncWrongAnswer).\n Expected:\n", _infoSyncWrongAnswers,
                            "\n Found:\n", _existingSyncWrongAnswers));
                }
                // sync_ability_profile has 12 columns and no id column; userId is the primary key.
                HashMap<String, TableInfo.Column> _columnsSyncAbilityProfile = new HashMap<>(12);
                // userId has primary-key position 1, which allows one ability profile per user.
                _columnsSyncAbilityProfile.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("knowledgeMastery", new TableInfo.Column("knowledgeMastery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("errorTendency", new TableInfo.Column("errorTendency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("learningSpeed", new TableInfo.Column("learningSpeed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("thinkingStyle", new TableInfo.Column("thinkingStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("habitScore", new TableInfo.Column("habitScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("attitudeScore", new TableInfo.Column("attitudeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("recommendedLevel", new TableInfo.Column("recommendedLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("weakPoints", new TableInfo.Column("weakPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncAbilityProfile.put("strongPoints", new TableInfo.Column("strongPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncAbilityProfile = a.g(_columnsSyncAbilityProfile, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSyncAbilityProfile = new HashSet<>(0);
                TableInfo _infoSyncAbilityProfile = new TableInfo("sync_ability_profile", _columnsSyncAbilityProfile, _foreignKeysSyncAbilityProfile, _indicesSyncAbilityProfile);
                TableInfo _existingSyncAbilityProfile = TableInfo.read(db, "sync_ability_profile");
                if (!_infoSyncAbilityProfile.equals(_existingSyncAbilityProfile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_ability_profile(com.raltero.app.data.SyncAbilityProfile).\n Expected:\n",
                            _infoSyncAbilityProfile, "\n Found:\n", _existingSyncAbilityProfile));
                }
                // sync_review_plan has 16 columns, four of them REAL: stability, difficulty,
                // retrievability and intervalDays.
                HashMap<String, TableInfo.Column> _columnsSyncReviewPlan = new HashMap<>(16);
                _columnsSyncReviewPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("wrongAnswerId", new TableInfo.Column("wrongAnswerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("knowledgePointId", new TableInfo.Column("knowledgePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("reviewDate", new TableInfo.Column("reviewDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("reviewType", new TableInfo.Column("reviewType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // These REAL columns hold fractional values. Validation fails if any of them is
                // declared INTEGER in the file.
                _columnsSyncReviewPlan.put("stability", new TableInfo.Column("stability", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("difficulty", new TableInfo.Column("difficulty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("retrievability", new TableInfo.Column("retrievability", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("lastReviewAt", new TableInfo.Column("lastReviewAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("intervalDays", new TableInfo.Column("intervalDays", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("reviewGrade", new TableInfo.Column("reviewGrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncReviewPlan.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncReviewPlan = a.g(_columnsSyncReviewPlan, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSyncReviewPlan = new HashSet<>(0);
                TableInfo _infoSyncReviewPlan = new TableInfo("sync_review_plan", _columnsSyncReviewPlan, _foreignKeysSyncReviewPlan, _indicesSyncReviewPlan);
                TableInfo _existingSyncReviewPlan = TableInfo.read(db, "sync_review_plan");
                if (!_infoSyncReviewPlan.equals(_existingSyncReviewPlan)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_review_plan(com.raltero.app.data.SyncReviewPlan).\n Expected:\n", _infoSyncReviewPlan,
                            "\n Found:\n", _existingSyncReviewPlan));
                }
                // sync_kp_mastery has 8 columns. updatedAt goes through a.g with 0.
                HashMap<String, TableInfo.Column> _columnsSyncKpMastery = new HashMap<>(8);
                _columnsSyncKpMastery.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("kpId", new TableInfo.Column("kpId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncKpMastery.put("lastReviewedAt", new TableInfo.Column("lastReviewedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSyncKpMastery = a.g(_columnsSyncKpMastery, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Two indices: a unique composite index and a plain index on userId.
                HashSet<TableInfo.Index> _indicesSyncKpMastery = new HashSet<>(2);
                // The second argument, true, marks the index unique. The file must hold a UNIQUE
                // index over userId then kpId, matching the CREATE UNIQUE INDEX statement.
                _indicesSyncKpMastery.add(new TableInfo.Index("index_sync_kp_mastery_userId_kpId", true, Arrays.asList(new String[]{"userId", "kpId"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                // Non-unique userId index. Validation expects it alongside the unique composite
                // index.
                _indicesSyncKpMastery.add(new TableInfo.Index("index_sync_kp_mastery_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoSyncKpMastery = new TableInfo("sync_kp_mastery", _columnsSyncKpMastery, _foreignKeysSyncKpMastery, _indicesSyncKpMastery);
                TableInfo _existingSyncKpMastery = TableInfo.read(db, "sync_kp_mastery");
                if (!_infoSyncKpMastery.equals(_existingSyncKpMastery)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("sync_kp_mastery(com.raltero.app.data.SyncKpMastery).\n Expected:\n", _infoSyncKpMastery,
                            "\n Found:\n", _existingSyncKpMastery));
                }
                // photo_question_records has 11 columns and no indices.
                HashMap<String, TableInfo.Column> _columnsPhotoQuestionRecords = new HashMap<>(11);
                _columnsPhotoQuestionRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("recognizedText", new TableInfo.Column("recognizedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("recognizedFormula", new TableInfo.Column("recognizedFormula", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("variantQuestions", new TableInfo.Column("variantQuestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("knowledgePointIds", new TableInfo.Column("knowledgePointIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoQuestionRecords.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysPhotoQuestionRecords = a.g(_columnsPhotoQuestionRecords, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesPhotoQuestionRecords = new HashSet<>(0);
                TableInfo _infoPhotoQuestionRecords = new TableInfo("photo_question_records", _columnsPhotoQuestionRecords, _foreignKeysPhotoQuestionRecords, _indicesPhotoQuestionRecords);
                TableInfo _existingPhotoQuestionRecords = TableInfo.read(db, "photo_question_records");
                if (!_infoPhotoQuestionRecords.equals(_existingPhotoQuestionRecords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("photo_question_records(com.raltero.app.data.PhotoQuestionRecord).\n Expected:\n",
                            _infoPhotoQuestionRecords, "\n Found:\n", _existingPhotoQuestionRecords));
                }
                // student_growth_log has 13 columns. createdAt, the last one, goes through a.g.
                HashMap<String, TableInfo.Column> _columnsStudentGrowthLog = new HashMap<>(13);
                _columnsStudentGrowthLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("captureType", new TableInfo.Column("captureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("imageUri", new TableInfo.Column("imageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // grade is TEXT in this table, while grade in textbooks, sync_subjects,
                // sync_exercises and photo_diagnosis_records is INTEGER. Validation expects TEXT
                // here.
                _columnsStudentGrowthLog.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("aiSummary", new TableInfo.Column("aiSummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("extractedTags", new TableInfo.Column("extractedTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("effortSignal", new TableInfo.Column("effortSignal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("emotionSignal", new TableInfo.Column("emotionSignal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("evidenceRefs", new TableInfo.Column("evidenceRefs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthLog.put("sourceSessionId", new TableInfo.Column("sourceSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysStudentGrowthLog = a.g(_columnsStudentGrowthLog, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesStudentGrowthLog = new HashSet<>(2);
                _indicesStudentGrowthLog.add(new TableInfo.Index("index_student_growth_log_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                // The composite index is on (userId, createdAt), both ascending. Validation
                // compares both the column list and the order list.
                _indicesStudentGrowthLog.add(new TableInfo.Index("index_student_growth_log_userId_createdAt", false, Arrays.asList(new String[]{"userId", "createdAt"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo _infoStudentGrowthLog = new TableInfo("student_growth_log", _columnsStudentGrowthLog, _foreignKeysStudentGrowthLog, _indicesStudentGrowthLog);
                TableInfo _existingStudentGrowthLog = TableInfo.read(db, "student_growth_log");
                if (!_infoStudentGrowthLog.equals(_existingStudentGrowthLog)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("student_growth_log(com.raltero.app.data.StudentGrowthLog).\n Expected:\n", _infoStudentGrowthLog,
                            "\n Found:\n", _existingStudentGrowthLog));
                }
                // student_growth_dimension has 9 columns. trend is REAL; score and evidenceCount
                // are INTEGER.
                HashMap<String, TableInfo.Column> _columnsStudentGrowthDimension = new HashMap<>(9);
                _columnsStudentGrowthDimension.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("weekStart", new TableInfo.Column("weekStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("evidenceCount", new TableInfo.Column("evidenceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("evidenceIds", new TableInfo.Column("evidenceIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthDimension.put("trend", new TableInfo.Column("trend", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysStudentGrowthDimension = a.g(_columnsStudentGrowthDimension, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesStudentGrowthDimension = new HashSet<>(2);
                // A unique index on three columns. For example, a second row with the same userId,
                // weekStart and dimension is rejected, while the same user and dimension in a
                // different week is allowed.
                _indicesStudentGrowthDimension.add(new TableInfo.Index("index_student_growth_dimension_userId_weekStart_dimension", true,
                        Arrays.asList(new String[]{"userId", "weekStart", "dimension"}),
                        Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                // Non-unique userId index. Validation expects it together with the unique index.
                _indicesStudentGrowthDimension.add(new TableInfo.Index("index_student_growth_dimension_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoStudentGrowthDimension = new TableInfo("student_growth_dimension", _columnsStudentGrowthDimension, _foreignKeysStudentGrowthDimension, _indicesStudentGrowthDimension);
                TableInfo _existingStudentGrowthDimension = TableInfo.read(db, "student_growth_dimension");
                if (!_infoStudentGrowthDimension.equals(_existingStudentGrowthDimension)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("student_growth_dimension(com.raltero.app.data.StudentGrowthDimension).\n Expected:\n",
                            _infoStudentGrowthDimension, "\n Found:\n", _existingStudentGrowthDimension));
                }
                // student_growth_plan has 12 columns. createdAt, the last one, goes through a.g.
                HashMap<String, TableInfo.Column> _columnsStudentGrowthPlan = new HashMap<>(12);
                _columnsStudentGrowthPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("weekStart", new TableInfo.Column("weekStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("why", new TableInfo.Column("why", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("parentScript", new TableInfo.Column("parentScript", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("checkCriteria", new TableInfo.Column("checkCriteria", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthPlan.put("theoryTag", new TableInfo.Column("theoryTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysStudentGrowthPlan = a.g(_columnsStudentGrowthPlan, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesStudentGrowthPlan = new HashSet<>(2);
                _indicesStudentGrowthPlan.add(new TableInfo.Index("index_student_growth_plan_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesStudentGrowthPlan.add(new TableInfo.Index("index_student_growth_plan_userId_weekStart", false, Arrays.asList(new String[]{"userId", "weekStart"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo _infoStudentGrowthPlan = new TableInfo("student_growth_plan", _columnsStudentGrowthPlan, _foreignKeysStudentGrowthPlan, _indicesStudentGrowthPlan);
                TableInfo _existingStudentGrowthPlan = TableInfo.read(db, "student_growth_plan");
                if (!_infoStudentGrowthPlan.equals(_existingStudentGrowthPlan)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("student_growth_plan(com.raltero.app.data.StudentGrowthPlan).\n Expected:\n", _infoStudentGrowthPlan,
                            "\n Found:\n", _existingStudentGrowthPlan));
                }
                // student_growth_advice has 5 columns and two non-unique indices.
                HashMap<String, TableInfo.Column> _columnsStudentGrowthAdvice = new HashMap<>(5);
                _columnsStudentGrowthAdvice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthAdvice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthAdvice.put("weekStart", new TableInfo.Column("weekStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudentGrowthAdvice.put("adviceText", new TableInfo.Column("adviceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysStudentGrowthAdvice = a.g(_columnsStudentGrowthAdvice, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesStudentGrowthAdvice = new HashSet<>(2);
                _indicesStudentGrowthAdvice.add(new TableInfo.Index("index_student_growth_advice_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesStudentGrowthAdvice.add(new TableInfo.Index("index_student_growth_advice_userId_weekStart", false, Arrays.asList(new String[]{"userId", "weekStart"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo _infoStudentGrowthAdvice = new TableInfo("student_growth_advice", _columnsStudentGrowthAdvice, _foreignKeysStudentGrowthAdvice, _indicesStudentGrowthAdvice);
                TableInfo _existingStudentGrowthAdvice = TableInfo.read(db, "student_growth_advice");
                if (!_infoStudentGrowthAdvice.equals(_existingStudentGrowthAdvice)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("student_growth_advice(com.raltero.app.data.StudentGrowthAdvice).\n Expected:\n",
                            _infoStudentGrowthAdvice, "\n Found:\n", _existingStudentGrowthAdvice));
                }
                // photo_diagnosis_records has 15 columns. photo_diagnosis_wrong references this
                // table through diagnosisId.
                HashMap<String, TableInfo.Column> _columnsPhotoDiagnosisRecords = new HashMap<>(15);
                _columnsPhotoDiagnosisRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("studentName", new TableInfo.Column("studentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("totalQuestions", new TableInfo.Column("totalQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("correctCount", new TableInfo.Column("correctCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("errorAnalysis", new TableInfo.Column("errorAnalysis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("weakPoints", new TableInfo.Column("weakPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("habitEvaluation", new TableInfo.Column("habitEvaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("attitudeEvaluation", new TableInfo.Column("attitudeEvaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("improvementSuggestions", new TableInfo.Column("improvementSuggestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisRecords.put("essayGradingId", new TableInfo.Column("essayGradingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysPhotoDiagnosisRecords = a.g(_columnsPhotoDiagnosisRecords, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesPhotoDiagnosisRecords = new HashSet<>(0);
                TableInfo _infoPhotoDiagnosisRecords = new TableInfo("photo_diagnosis_records", _columnsPhotoDiagnosisRecords, _foreignKeysPhotoDiagnosisRecords, _indicesPhotoDiagnosisRecords);
                TableInfo _existingPhotoDiagnosisRecords = TableInfo.read(db, "photo_diagnosis_records");
                if (!_infoPhotoDiagnosisRecords.equals(_existingPhotoDiagnosisRecords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("photo_diagnosis_records(com.raltero.app.data.PhotoDiagnosisRecord).\n Expected:\n",
                            _infoPhotoDiagnosisRecords, "\n Found:\n", _existingPhotoDiagnosisRecords));
                }
                // photo_diagnosis_wrong has 9 columns. knowledgePointId is the last one and goes
                // through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsPhotoDiagnosisWrong = new HashMap<>(9);
                _columnsPhotoDiagnosisWrong.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("diagnosisId", new TableInfo.Column("diagnosisId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("questionNumber", new TableInfo.Column("questionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("questionContent", new TableInfo.Column("questionContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("studentAnswer", new TableInfo.Column("studentAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoDiagnosisWrong.put("errorAnalysis", new TableInfo.Column("errorAnalysis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysPhotoDiagnosisWrong = a.g(_columnsPhotoDiagnosisWrong, "knowledgePointId", new TableInfo.Column("knowledgePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // photo_diagnosis_wrong.diagnosisId references photo_diagnosis_records.id,
                // cascading on delete.
                _foreignKeysPhotoDiagnosisWrong.add(new TableInfo.ForeignKey("photo_diagnosis_records", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"diagnosisId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesPhotoDiagnosisWrong = new HashSet<>(1);
                _indicesPhotoDiagnosisWrong.add(new TableInfo.Index("index_photo_diagnosis_wrong_diagnosisId", false, Arrays.asList(new String[]{"diagnosisId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoPhotoDiagnosisWrong = new TableInfo("photo_diagnosis_wrong", _columnsPhotoDiagnosisWrong, _foreignKeysPhotoDiagnosisWrong, _indicesPhotoDiagnosisWrong);
                TableInfo _existingPhotoDiagnosisWrong = TableInfo.read(db, "photo_diagnosis_wrong");
                if (!_infoPhotoDiagnosisWrong.equals(_existingPhotoDiagnosisWrong)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("photo_diagnosis_wrong(com.raltero.app.data.PhotoDiagnosisWrong).\n Expected:\n",
                            _infoPhotoDiagnosisWrong, "\n Found:\n", _existingPhotoDiagnosisWrong));
                }
                // essay_grading_records has 13 columns and no references.
                HashMap<String, TableInfo.Column> _columnsEssayGradingRecords = new HashMap<>(13);
                _columnsEssayGradingRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // diagnosisId is plain TEXT here, with no REFERENCES clause.
                _columnsEssayGradingRecords.put("diagnosisId", new TableInfo.Column("diagnosisId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("essayType", new TableInfo.Column("essayType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("essayImage", new TableInfo.Column("essayImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("essayText", new TableInfo.Column("essayText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("totalScore", new TableInfo.Column("totalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("dimensionScores", new TableInfo.Column("dimensionScores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("highlights", new TableInfo.Column("highlights", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("issues", new TableInfo.Column("issues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("suggestions", new TableInfo.Column("suggestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEssayGradingRecords.put("sampleEssay", new TableInfo.Column("sampleEssay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysEssayGradingRecords = a.g(_columnsEssayGradingRecords, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesEssayGradingRecords = new HashSet<>(0);
                TableInfo _infoEssayGradingRecords = new TableInfo("essay_grading_records", _columnsEssayGradingRecords, _foreignKeysEssayGradingRecords, _indicesEssayGradingRecords);
                TableInfo _existingEssayGradingRecords = TableInfo.read(db, "essay_grading_records");
                if (!_infoEssayGradingRecords.equals(_existingEssayGradingRecords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("essay_grading_records(com.raltero.app.data.EssayGradingRecord).\n Expected:\n",
                            _infoEssayGradingRecords, "\n Found:\n", _existingEssayGradingRecords));
                }
                // handwriting_ocr_records has 7 columns and no indices.
                HashMap<String, TableInfo.Column> _columnsHandwritingOcrRecords = new HashMap<>(7);
                _columnsHandwritingOcrRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHandwritingOcrRecords.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHandwritingOcrRecords.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHandwritingOcrRecords.put("jsonResult", new TableInfo.Column("jsonResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHandwritingOcrRecords.put("plainText", new TableInfo.Column("plainText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHandwritingOcrRecords.put("blockCount", new TableInfo.Column("blockCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysHandwritingOcrRecords = a.g(_columnsHandwritingOcrRecords, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesHandwritingOcrRecords = new HashSet<>(0);
                TableInfo _infoHandwritingOcrRecords = new TableInfo("handwriting_ocr_records", _columnsHandwritingOcrRecords, _foreignKeysHandwritingOcrRecords, _indicesHandwritingOcrRecords);
                TableInfo _existingHandwritingOcrRecords = TableInfo.read(db, "handwriting_ocr_records");
                if (!_infoHandwritingOcrRecords.equals(_existingHandwritingOcrRecords)) {
                    // The label passed to a.c names the entity class DocumentScanRecord, whose
                    // name differs from the table name. A search for this table by entity class
                    // will not find a class named after the table.
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("handwriting_ocr_records(com.raltero.app.data.DocumentScanRecord).\n Expected:\n",
                            _infoHandwritingOcrRecords, "\n Found:\n", _existingHandwritingOcrRecords));
                }
                // study_habits_profile has 16 columns and no id column; userId is the primary key.
                HashMap<String, TableInfo.Column> _columnsStudyHabitsProfile = new HashMap<>(16);
                // userId has primary-key position 1, which allows one habits profile per user.
                _columnsStudyHabitsProfile.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("readingHabitScore", new TableInfo.Column("readingHabitScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("writingHabitScore", new TableInfo.Column("writingHabitScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("checkingHabitScore", new TableInfo.Column("checkingHabitScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("draftUsageScore", new TableInfo.Column("draftUsageScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("timeManagementScore", new TableInfo.Column("timeManagementScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("errorCorrectionScore", new TableInfo.Column("errorCorrectionScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("completionRate", new TableInfo.Column("completionRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("seriousnessScore", new TableInfo.Column("seriousnessScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("challengeAttitudeScore", new TableInfo.Column("challengeAttitudeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("correctionWillingness", new TableInfo.Column("correctionWillingness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("persistenceScore", new TableInfo.Column("persistenceScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("habitTrend", new TableInfo.Column("habitTrend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("diagnosisCount", new TableInfo.Column("diagnosisCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHabitsProfile.put("lastDiagnosisAt", new TableInfo.Column("lastDiagnosisAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysStudyHabitsProfile = a.g(_columnsStudyHabitsProfile, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesStudyHabitsProfile = new HashSet<>(0);
                TableInfo _infoStudyHabitsProfile = new TableInfo("study_habits_profile", _columnsStudyHabitsProfile, _foreignKeysStudyHabitsProfile, _indicesStudyHabitsProfile);
                TableInfo _existingStudyHabitsProfile = TableInfo.read(db, "study_habits_profile");
                if (!_infoStudyHabitsProfile.equals(_existingStudyHabitsProfile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("study_habits_profile(com.raltero.app.data.StudyHabitsProfile).\n Expected:\n",
                            _infoStudyHabitsProfile, "\n Found:\n", _existingStudyHabitsProfile));
                }
                // olympiad_topics has 10 columns. sortOrder, the last one, goes through a.g.
                HashMap<String, TableInfo.Column> _columnsOlympiadTopics = new HashMap<>(10);
                _columnsOlympiadTopics.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("module", new TableInfo.Column("module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("gradeRange", new TableInfo.Column("gradeRange", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("prerequisites", new TableInfo.Column("prerequisites", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadTopics.put("textbookLink", new TableInfo.Column("textbookLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysOlympiadTopics = a.g(_columnsOlympiadTopics, "sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesOlympiadTopics = new HashSet<>(0);
                TableInfo _infoOlympiadTopics = new TableInfo("olympiad_topics", _columnsOlympiadTopics, _foreignKeysOlympiadTopics, _indicesOlympiadTopics);
                TableInfo _existingOlympiadTopics = TableInfo.read(db, "olympiad_topics");
                if (!_infoOlympiadTopics.equals(_existingOlympiadTopics)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("olympiad_topics(com.raltero.app.data.OlympiadTopic).\n Expected:\n", _infoOlympiadTopics,
                            "\n Found:\n", _existingOlympiadTopics));
                }
                // olympiad_code_submissions has 11 columns and no references.
                HashMap<String, TableInfo.Column> _columnsOlympiadCodeSubmissions = new HashMap<>(11);
                _columnsOlympiadCodeSubmissions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("aiAnalysis", new TableInfo.Column("aiAnalysis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("timeComplexity", new TableInfo.Column("timeComplexity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("spaceComplexity", new TableInfo.Column("spaceComplexity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOlympiadCodeSubmissions.put("aiSuggestions", new TableInfo.Column("aiSuggestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysOlympiadCodeSubmissions = a.g(_columnsOlympiadCodeSubmissions, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesOlympiadCodeSubmissions = new HashSet<>(0);
                TableInfo _infoOlympiadCodeSubmissions = new TableInfo("olympiad_code_submissions", _columnsOlympiadCodeSubmissions, _foreignKeysOlympiadCodeSubmissions, _indicesOlympiadCodeSubmissions);
                TableInfo _existingOlympiadCodeSubmissions = TableInfo.read(db, "olympiad_code_submissions");
                if (!_infoOlympiadCodeSubmissions.equals(_existingOlympiadCodeSubmissions)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("olympiad_code_submissions(com.raltero.app.data.OlympiadCodeSubmission).\n Expected:\n",
                            _infoOlympiadCodeSubmissions, "\n Found:\n", _existingOlympiadCodeSubmissions));
                }
                // voiceprints has 25 columns, the largest count of the tables checked after
                // sessions.
                HashMap<String, TableInfo.Column> _columnsVoiceprints = new HashMap<>(25);
                _columnsVoiceprints.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("speakerName", new TableInfo.Column("speakerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("org", new TableInfo.Column("org", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sampleAudioPath", new TableInfo.Column("sampleAudioPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // embeddingBytes is the only BLOB column in the schema and carries notNull false,
                // matching the CREATE statement, which omits NOT NULL for it.
                _columnsVoiceprints.put("embeddingBytes", new TableInfo.Column("embeddingBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("embeddingVersion", new TableInfo.Column("embeddingVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sampleCount", new TableInfo.Column("sampleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sourceSessionId", new TableInfo.Column("sourceSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sourceSessionName", new TableInfo.Column("sourceSessionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sourceTimeRange", new TableInfo.Column("sourceTimeRange", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("labeled", new TableInfo.Column("labeled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sampleAudioStartMs", new TableInfo.Column("sampleAudioStartMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sampleAudioEndMs", new TableInfo.Column("sampleAudioEndMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("sampleAudioUrl", new TableInfo.Column("sampleAudioUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("speakerSummary", new TableInfo.Column("speakerSummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceprints.put("summaryUpdatedAt", new TableInfo.Column("summaryUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // mergedFrom is the last column and goes through a.g with 0.
                HashSet _foreignKeysVoiceprints = a.g(_columnsVoiceprints, "mergedFrom", new TableInfo.Column("mergedFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesVoiceprints = new HashSet<>(0);
                TableInfo _infoVoiceprints = new TableInfo("voiceprints", _columnsVoiceprints, _foreignKeysVoiceprints, _indicesVoiceprints);
                TableInfo _existingVoiceprints = TableInfo.read(db, "voiceprints");
                if (!_infoVoiceprints.equals(_existingVoiceprints)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("voiceprints(com.raltero.app.data.VoiceprintInfo).\n Expected:\n", _infoVoiceprints,
                            "\n Found:\n", _existingVoiceprints));
                }
                // speaker_utterances has 9 columns and two non-unique indices, on speakerId and on
                // sessionId.
                HashMap<String, TableInfo.Column> _columnsSpeakerUtterances = new HashMap<>(9);
                _columnsSpeakerUtterances.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("startTimeMs", new TableInfo.Column("startTimeMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("endTimeMs", new TableInfo.Column("endTimeMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpeakerUtterances.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysSpeakerUtterances = a.g(_columnsSpeakerUtterances, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesSpeakerUtterances = new HashSet<>(2);
                _indicesSpeakerUtterances.add(new TableInfo.Index("index_speaker_utterances_speakerId", false, Arrays.asList(new String[]{"speakerId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesSpeakerUtterances.add(new TableInfo.Index("index_speaker_utterances_sessionId", false, Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoSpeakerUtterances = new TableInfo("speaker_utterances", _columnsSpeakerUtterances, _foreignKeysSpeakerUtterances, _indicesSpeakerUtterances);
                TableInfo _existingSpeakerUtterances = TableInfo.read(db, "speaker_utterances");
                if (!_infoSpeakerUtterances.equals(_existingSpeakerUtterances)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("speaker_utterances(com.raltero.app.data.SpeakerUtterance).\n Expected:\n", _infoSpeakerUtterances,
                            "\n Found:\n", _existingSpeakerUtterances));
                }
                // quick_recordings has 9 columns. transcribeStatus is INTEGER.
                HashMap<String, TableInfo.Column> _columnsQuickRecordings = new HashMap<>(9);
                _columnsQuickRecordings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("transcription", new TableInfo.Column("transcription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickRecordings.put("transcribeStatus", new TableInfo.Column("transcribeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysQuickRecordings = a.g(_columnsQuickRecordings, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesQuickRecordings = new HashSet<>(0);
                TableInfo _infoQuickRecordings = new TableInfo("quick_recordings", _columnsQuickRecordings, _foreignKeysQuickRecordings, _indicesQuickRecordings);
                TableInfo _existingQuickRecordings = TableInfo.read(db, "quick_recordings");
                if (!_infoQuickRecordings.equals(_existingQuickRecordings)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("quick_recordings(com.raltero.app.data.QuickRecording).\n Expected:\n", _infoQuickRecordings,
                            "\n Found:\n", _existingQuickRecordings));
                }
                // knowledge_bases has 7 columns. knowledge_docs references this table.
                HashMap<String, TableInfo.Column> _columnsKnowledgeBases = new HashMap<>(7);
                _columnsKnowledgeBases.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeBases.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeBases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeBases.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeBases.put("docCount", new TableInfo.Column("docCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeBases.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysKnowledgeBases = a.g(_columnsKnowledgeBases, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesKnowledgeBases = new HashSet<>(0);
                TableInfo _infoKnowledgeBases = new TableInfo("knowledge_bases", _columnsKnowledgeBases, _foreignKeysKnowledgeBases, _indicesKnowledgeBases);
                TableInfo _existingKnowledgeBases = TableInfo.read(db, "knowledge_bases");
                if (!_infoKnowledgeBases.equals(_existingKnowledgeBases)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("knowledge_bases(com.raltero.app.data.KbEntity).\n Expected:\n", _infoKnowledgeBases,
                            "\n Found:\n", _existingKnowledgeBases));
                }
                // knowledge_docs has 6 columns. createdAt goes through a.g with 1.
                HashMap<String, TableInfo.Column> _columnsKnowledgeDocs = new HashMap<>(6);
                _columnsKnowledgeDocs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeDocs.put("kbId", new TableInfo.Column("kbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeDocs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeDocs.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKnowledgeDocs.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysKnowledgeDocs = a.g(_columnsKnowledgeDocs, "createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
                // knowledge_docs.kbId references knowledge_bases.id, cascading on delete.
                _foreignKeysKnowledgeDocs.add(new TableInfo.ForeignKey("knowledge_bases", "CASCADE", "NO ACTION",
                        Arrays.asList(new String[]{"kbId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesKnowledgeDocs = new HashSet<>(1);
                _indicesKnowledgeDocs.add(new TableInfo.Index("index_knowledge_docs_kbId", false, Arrays.asList(new String[]{"kbId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoKnowledgeDocs = new TableInfo("knowledge_docs", _columnsKnowledgeDocs, _foreignKeysKnowledgeDocs, _indicesKnowledgeDocs);
                TableInfo _existingKnowledgeDocs = TableInfo.read(db, "knowledge_docs");
                if (!_infoKnowledgeDocs.equals(_existingKnowledgeDocs)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("knowledge_docs(com.raltero.app.data.KnowledgeDoc).\n Expected:\n", _infoKnowledgeDocs,
                            "\n Found:\n", _existingKnowledgeDocs));
                }
                // customer_profile_memory has 9 columns, most of them named in snake_case.
                HashMap<String, TableInfo.Column> _columnsCustomerProfileMemory = new HashMap<>(9);
                _columnsCustomerProfileMemory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The key company_key matches the snake_case name in the CREATE statement. Using
                // companyKey here, as org_customer_profiles does, would fail validation.
                _columnsCustomerProfileMemory.put("company_key", new TableInfo.Column("company_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("company_info", new TableInfo.Column("company_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("industry", new TableInfo.Column("industry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("profile_text", new TableInfo.Column("profile_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("research_json", new TableInfo.Column("research_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerProfileMemory.put("access_count", new TableInfo.Column("access_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysCustomerProfileMemory = a.g(_columnsCustomerProfileMemory, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                HashSet<TableInfo.Index> _indicesCustomerProfileMemory = new HashSet<>(0);
                TableInfo _infoCustomerProfileMemory = new TableInfo("customer_profile_memory", _columnsCustomerProfileMemory, _foreignKeysCustomerProfileMemory, _indicesCustomerProfileMemory);
                TableInfo _existingCustomerProfileMemory = TableInfo.read(db, "customer_profile_memory");
                if (!_infoCustomerProfileMemory.equals(_existingCustomerProfileMemory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("customer_profile_memory(com.raltero.app.data.CustomerProfileMemory).\n Expected:\n",
                            _infoCustomerProfileMemory, "\n Found:\n", _existingCustomerProfileMemory));
                }
                // personal_knowledge_items has 18 columns.
                HashMap<String, TableInfo.Column> _columnsPersonalKnowledgeItems = new HashMap<>(18);
                _columnsPersonalKnowledgeItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("speakerName", new TableInfo.Column("speakerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("speakerCategory", new TableInfo.Column("speakerCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("sourceJson", new TableInfo.Column("sourceJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("contentHash", new TableInfo.Column("contentHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("embedding", new TableInfo.Column("embedding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("qualityScore", new TableInfo.Column("qualityScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalKnowledgeItems.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysPersonalKnowledgeItems = a.g(_columnsPersonalKnowledgeItems, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Four non-unique indices, matching the four CREATE INDEX statements.
                HashSet<TableInfo.Index> _indicesPersonalKnowledgeItems = new HashSet<>(4);
                _indicesPersonalKnowledgeItems.add(new TableInfo.Index("index_personal_knowledge_items_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesPersonalKnowledgeItems.add(new TableInfo.Index("index_personal_knowledge_items_sessionId", false, Arrays.asList(new String[]{"sessionId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesPersonalKnowledgeItems.add(new TableInfo.Index("index_personal_knowledge_items_userId_kind", false, Arrays.asList(new String[]{"userId", "kind"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                _indicesPersonalKnowledgeItems.add(new TableInfo.Index("index_personal_knowledge_items_userId_sessionId", false, Arrays.asList(new String[]{"userId", "sessionId"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo _infoPersonalKnowledgeItems = new TableInfo("personal_knowledge_items", _columnsPersonalKnowledgeItems, _foreignKeysPersonalKnowledgeItems, _indicesPersonalKnowledgeItems);
                TableInfo _existingPersonalKnowledgeItems = TableInfo.read(db, "personal_knowledge_items");
                if (!_infoPersonalKnowledgeItems.equals(_existingPersonalKnowledgeItems)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("personal_knowledge_items(com.raltero.app.data.PersonalKnowledgeItem).\n Expected:\n",
                            _infoPersonalKnowledgeItems, "\n Found:\n", _existingPersonalKnowledgeItems));
                }
                // ai_memories has 11 columns. lastAccessedAt, the last one, goes through a.g.
                HashMap<String, TableInfo.Column> _columnsAiMemories = new HashMap<>(11);
                _columnsAiMemories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("sourceSessionId", new TableInfo.Column("sourceSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAiMemories.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysAiMemories = a.g(_columnsAiMemories, "lastAccessedAt", new TableInfo.Column("lastAccessedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Two non-unique indices: userId and category.
                HashSet<TableInfo.Index> _indicesAiMemories = new HashSet<>(2);
                _indicesAiMemories.add(new TableInfo.Index("index_ai_memories_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                _indicesAiMemories.add(new TableInfo.Index("index_ai_memories_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _infoAiMemories = new TableInfo("ai_memories", _columnsAiMemories, _foreignKeysAiMemories, _indicesAiMemories);
                TableInfo _existingAiMemories = TableInfo.read(db, "ai_memories");
                if (!_infoAiMemories.equals(_existingAiMemories)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            a.c("ai_memories(com.raltero.app.data.AiMemory).\n Expected:\n", _infoAiMemories, "\n Found:\n",
                            _existingAiMemories));
                }
                // The remaining tables are checked in onValidateSchema2.
                RoomOpenHelper.ValidationResult result = onValidateSchema2(db);
                // An invalid result from onValidateSchema2 is returned unchanged.
                if (!result.isValid) {
                    return result;
                }
                // Reached only after all 54 tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6e0f2305105fe6ba744740317579f298", "13faf652e0ef10e42593f0daba7d349a");
        // Builder is created with config.context.
        f_2 builder = d_2.b(config.context);
        // Builder receives config.name.
        builder.b = config.name;
        builder.c = _openCallback;
        // Builder's a() result is passed to the factory.
        g_2 _sqliteConfig = builder.a();
        // Created by the configured factory.
        i_2 _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
