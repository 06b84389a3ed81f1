/*
 * Builds the app's Room database file for the accounts table and hands out its AccountDao.
 * getInstance keeps the built database in the companion so later calls share it, and MIGRATION_1_2
 * brings version 1 files up to the current schema.
 */
package ru.dorvaro.appforemp.data.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.dorvaro.appforemp.data.local.model.Account

@Database(entities = [Account::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    companion object {
        private var INSTANCE: AppDatabase? = null

        /**
         * Version 1 files lack canAccessMaterialPrice, and DEFAULT 0 makes existing rows read as
         * false, which matches the Account default.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE accounts ADD COLUMN canAccessMaterialPrice INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getInstance(application: Application): AppDatabase {
            // The null check sits outside the lock, so once INSTANCE is set, calls return it
            // without synchronizing.
            return if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    INSTANCE = createInstance (application)
                }
                INSTANCE!!
            } else {
                INSTANCE!!
            }
        }

        private fun createInstance(application: Application): AppDatabase {
            return Room.databaseBuilder(application, AppDatabase::class.java, "db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
