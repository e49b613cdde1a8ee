package com.raltero.app.data

import androidx.room.Room
import androidx.room.withTransaction
import kotlinx.coroutines.runBlocking
import migrations.SchemaMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // Built as RalteRoApp.database builds it (RalteRoApp itself does not compile yet).
    private val db: AppDatabase = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(),
        AppDatabase::class.java,
        "raltero.db"
    )
        .addMigrations(SchemaMigration(7), SchemaMigration(8), *AppDatabase.MIGRATIONS)
        .build()

    @After
    fun close() = db.close()

    /** A session, its messages and its report are written and read back through the app's DAOs. */
    @Test
    fun sessionWithMessagesAndReportRoundTrips() = runBlocking {
        val session = Session(id = "s1", sceneName = "客户拜访", creatorId = "u1", createdAt = 1000L, updatedAt = 2000L)
        val messages = listOf(
            Message("m2", "s1", "client", "价格多少？", time = 20L, timeText = "00:02", isQuestion = true),
            Message("m1", "s1", "pro", "您好", time = 10L, timeText = "00:01", speakerId = "spk1", startMs = 0, endMs = 900)
        )
        // In one transaction: the app's start clears sessions without messages from the same file.
        db.withTransaction {
            db.sessionDao().insertSession(session)
            db.messageDao().insertMessages(messages)
        }
        val report = Report(
            id = "r1", sessionId = "s1", sceneName = "客户拜访", reportType = "visit",
            content = mapOf("summary" to "谈了价格"),
            respondentInfo = RespondentInfo(name = "张三", phone = "123"),
            createdAtStr = "2024-01-01", createdAt = 3000L, updatedAt = 3000L
        )
        db.reportDao().insertReport(report)

        assertEquals(session, db.sessionDao().getSession("s1"))
        assertEquals(messages.sortedBy { it.time }, db.messageDao().getMessagesList("s1"))
        assertEquals(2, db.messageDao().countMessagesForSession("s1"))
        assertEquals(report, db.reportDao().getReportForSession("s1"))

        // Deleting the session removes its messages and report (foreign keys with cascade).
        db.sessionDao().deleteSession("s1")
        assertEquals(0, db.messageDao().countMessagesForSession("s1"))
        assertNull(db.reportDao().getReportForSession("s1"))
    }
}
