package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.raltero.app.data.Migrations

/**
 * The schema step from startVersion to startVersion + 1, as RalteRoApp registers it for versions 7
 * and 8. It runs the same statements as the matching step in Migrations.ALL, so registering both
 * gives one behaviour whichever of the two Room keeps.
 */
class SchemaMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.ALL.first { it.startVersion == startVersion }.migrate(db)
    }
}
