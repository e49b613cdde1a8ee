/*
 * Declares the Room database. The entity list fixes the tables, and each abstract accessor hands
 * out the generated DAO for one area. Three paging helpers turn a zero-based page and a size into
 * the last two arguments for SessionDao, size and page * size, and wrap the rows in SessionPage.
 * For example, page 2 with size 20 passes 20 and 40. getAllPage also runs one message query per
 * returned session and keeps only the content strings in session.messages, so a page of n sessions
 * costs n + 1 queries.
 */
package com.raltero.app.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

/**
 * Room builds one table per listed entity. Adding, removing or changing any of them alters the
 * schema, which requires raising version and supplying a matching Migration; otherwise opening a
 * database created at an older version fails. exportSchema = true makes Room's annotation
 * processor write a JSON schema for each version when a schema location is configured, which
 * migration tests can compare against.
 */
@Database(
    entities = [
        User::class, Session::class, Message::class, Report::class, ReportVersion::class,
        FavoriteScript::class,
        SupportTicket::class, SupportMessage::class, Todo::class,
        OrgEntity::class, SystemMessage::class, SkillScoreRecord::class,
        ScriptCard::class, TrainingPlan::class, CloneTemplate::class,
        CertificationStandard::class, CertificationBadge::class,
        Textbook::class, Lesson::class,
        Word::class, WordMemory::class, WordProgress::class, ChallengeResult::class,
        SyncSubject::class, SyncChapter::class, SyncKnowledgePoint::class,
        SyncExercise::class, SyncWrongAnswer::class, SyncAbilityProfile::class,
        SyncReviewPlan::class, SyncKpMastery::class,
        PhotoQuestionRecord::class,
        StudentGrowthLog::class, StudentGrowthDimension::class, StudentGrowthPlan::class, StudentGrowthAdvice::class,
        PhotoDiagnosisRecord::class, PhotoDiagnosisWrong::class, EssayGradingRecord::class,
        DocumentScanRecord::class, StudyHabitsProfile::class, OlympiadTopic::class,
        OlympiadCodeSubmission::class, VoiceprintInfo::class, SpeakerUtterance::class,
        QuickRecording::class, KbEntity::class, KnowledgeDoc::class,
        CustomerProfileMemory::class,
        PersonalKnowledgeItem::class,
        AiMemory::class,
        VoiceprintAttendance::class, AuditLog::class, OrgCustomerProfile::class,
    ],
    version = 57,
    exportSchema = true
)
/**
 * Converters registered here apply to every entity and DAO in this database, letting Room store
 * field types that SQLite has no column type for; a field type with no converter fails at compile
 * time.
 */
@TypeConverters(ContentConverter::class, InfoConverter::class, StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    // Room generates the body of each abstract accessor, and the generated database supplies the
    // DAO instance, so callers obtain DAOs from here instead of constructing them.
    abstract fun userDao(): UserDao
    abstract fun sessionDao(): SessionDao
    abstract fun messageDao(): MessageDao
    abstract fun reportDao(): ReportDao
    abstract fun reportVersionDao(): ReportVersionDao
    abstract fun favoriteScriptDao(): FavoriteScriptDao
    abstract fun supportTicketDao(): SupportTicketDao
    abstract fun supportMessageDao(): SupportMessageDao
    abstract fun todoDao(): TodoDao
    abstract fun orgDao(): OrgDao
    abstract fun systemMessageDao(): SystemMessageDao
    abstract fun skillScoreRecordDao(): SkillScoreRecordDao
    abstract fun scriptCardDao(): ScriptCardDao
    abstract fun trainingPlanDao(): TrainingPlanDao
    abstract fun cloneTemplateDao(): CloneTemplateDao
    abstract fun certificationStandardDao(): CertificationStandardDao
    abstract fun certificationBadgeDao(): CertificationBadgeDao
    abstract fun textbookDao(): TextbookDao
    abstract fun lessonDao(): LessonDao
    abstract fun wordDao(): WordDao
    abstract fun wordMemoryDao(): WordMemoryDao
    abstract fun wordProgressDao(): WordProgressDao
    abstract fun challengeResultDao(): ChallengeResultDao
    abstract fun syncSubjectDao(): SyncSubjectDao
    abstract fun syncChapterDao(): SyncChapterDao
    abstract fun syncKnowledgePointDao(): SyncKnowledgePointDao
    abstract fun syncExerciseDao(): SyncExerciseDao
    abstract fun syncWrongAnswerDao(): SyncWrongAnswerDao
    abstract fun syncAbilityProfileDao(): SyncAbilityProfileDao
    abstract fun syncReviewPlanDao(): SyncReviewPlanDao
    abstract fun syncKpMasteryDao(): SyncKpMasteryDao
    abstract fun photoQuestionRecordDao(): PhotoQuestionRecordDao
    abstract fun studentGrowthDao(): StudentGrowthDao
    abstract fun photoDiagnosisRecordDao(): PhotoDiagnosisRecordDao
    abstract fun photoDiagnosisWrongDao(): PhotoDiagnosisWrongDao
    abstract fun essayGradingRecordDao(): EssayGradingRecordDao
    abstract fun documentScanRecordDao(): DocumentScanRecordDao
    abstract fun studyHabitsProfileDao(): StudyHabitsProfileDao
    abstract fun olympiadTopicDao(): OlympiadTopicDao
    abstract fun olympiadCodeSubmissionDao(): OlympiadCodeSubmissionDao
    abstract fun voiceprintDao(): VoiceprintDao
    abstract fun speakerUtteranceDao(): SpeakerUtteranceDao
    abstract fun quickRecordingDao(): QuickRecordingDao
    abstract fun knowledgeBaseDao(): KnowledgeBaseDao
    abstract fun knowledgeDocDao(): KnowledgeDocDao
    abstract fun customerProfileMemoryDao(): CustomerProfileMemoryDao
    abstract fun personalKnowledgeDao(): PersonalKnowledgeDao
    abstract fun aiMemoryDao(): AiMemoryDao
    abstract fun voiceprintAttendanceDao(): VoiceprintAttendanceDao
    abstract fun auditLogDao(): AuditLogDao
    abstract fun orgCustomerDao(): OrgCustomerDao

    /** 按状态分页读取会话（page 从 0 起，每页 size 条），最新的在前 */
    suspend fun getSavedPage(status: String, page: Int, size: Int): SessionPage =
        SessionPage(sessionDao().getSessionsPage(status, size, page * size))

    /** 同上，只取 startDate..endDate 内创建的、给定会话类型的会话 */
    suspend fun getSavedPageByDate(status: String, startDate: Long, endDate: Long, sessionType: String, page: Int, size: Int): SessionPage =
        SessionPage(sessionDao().getSessionsPageByDate(status, startDate, endDate, sessionType, size, page * size))

    /** 分页读取全部会话，每个会话带上其消息内容 */
    suspend fun getAllPage(page: Int, size: Int): SessionPage =
        SessionPage(sessionDao().getAllSessionsPage(size, page * size).onEach { session ->
            session.messages = messageDao().getMessagesList(session.id).map { it.content }
        })

    companion object {
        // Exposes Migrations.ALL as an array so it can be spread into Room's vararg addMigrations.
        // It must cover every version step up to 57 that an installed database might still need.
        val MIGRATIONS: Array<Migration> = com.raltero.app.data.Migrations.ALL
    }
}
