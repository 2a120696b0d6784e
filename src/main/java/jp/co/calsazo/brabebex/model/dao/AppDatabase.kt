/*
 * Provides one shared Room database for the whole process, holding the time_cast table; it is
 * built on the first request and reused after that. Opening a version 1 file runs the migration
 * that adds exclude_ranking and sets it to 0 on existing rows.
 */
package jp.co.calsazo.brabebex.model.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [CastEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun castDao(): CastDAO

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        /** exclude_ranking カラム追加 (DB version 1 → 2) */
        private val migrationV2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE time_cast ADD COLUMN exclude_ranking INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            // The volatile read skips the lock once the database exists, and the second null check
            // inside the lock stops two racing threads from each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "study_cast_db"
                ).addMigrations(migrationV2).build().also { INSTANCE = it }
            }
        }
    }
}
