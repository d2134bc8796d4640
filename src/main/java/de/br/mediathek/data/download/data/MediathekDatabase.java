/*
 * Declares the Room database and its DAOs and holds the step migrations from schema version 1 to
 * 3. Each migration must leave its table exactly as the schema check in MediathekDatabase_Impl
 * expects, or opening the upgraded database fails.
 */
package de.br.mediathek.data.download.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Keep
abstract class MediathekDatabase extends RoomDatabase {
    static final String DATABASE_NAME = "mediathek";

    abstract ClipDownloadDao getClipDownloadDao();

    abstract LocalSubtitleDao getLocalSubtitleDao();

    abstract OfflineVideoProgressDao getOfflineVideoProgressDao();

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds series_id as nullable TEXT, the column for ClipDownload's series id; rows that
            // already exist get null.
            database.execSQL("ALTER TABLE clip_downloads  ADD COLUMN " + ClipDownload.FIELD_SERIES_ID + " TEXT");
        }
    };

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Builds the same offline_progress definition a fresh database gets: a non-null clip
            // id as primary key and a non-null REAL progress column.
            final String CREATE_OFFLINE_PROGRESS_TABLE =
                    "CREATE TABLE `" + OfflineVideoProgress.TABLE_NAME + "` ("
                            + "`" + OfflineVideoProgress.FIELD_CLIP_ID + "` TEXT NOT NULL, "
                            + "`" + OfflineVideoProgress.FIELD_VIDEO_PROGRESS + "` REAL NOT NULL, "
                            + "PRIMARY KEY(`" + OfflineVideoProgress.FIELD_CLIP_ID + "`))";

            database.execSQL(CREATE_OFFLINE_PROGRESS_TABLE);
        }
    };
}
