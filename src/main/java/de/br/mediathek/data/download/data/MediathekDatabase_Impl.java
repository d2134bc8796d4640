/*
 * Room's concrete database, which opens SQLite at schema version 3, creates or validates the
 * clip_downloads, subtitles and offline_progress tables, and lazily builds one instance of each
 * DAO. createOpenHelper wires a RoomOpenHelper delegate whose callbacks run on first creation,
 * destructive migration, open and schema validation. createInvalidationTracker lists the same
 * three tables so that observers learn of writes to them. Table definitions appear in
 * createAllTables, in onValidateSchema and in the migrations of MediathekDatabase, and all three
 * must stay in step.
 */
package de.br.mediathek.data.download.data;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediathekDatabase_Impl extends MediathekDatabase {
  // Volatile, so that a DAO published under the lock by one thread is seen fully built by threads
  // that read it without locking.
  private volatile ClipDownloadDao _clipDownloadDao;

  private volatile LocalSubtitleDao _localSubtitleDao;

  private volatile OfflineVideoProgressDao _offlineVideoProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 here is the schema version. Of the two hash strings that close this call, the first is
    // the same value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns for Java primitive fields are NOT NULL, while String columns and uid accept
        // null; uid is the autoincrementing key that subtitles reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clip_downloads` (`clip_id` TEXT, `progress` INTEGER NOT NULL, `is_temp` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT, `expiration_time` INTEGER NOT NULL, `url` TEXT, `video_file_path` TEXT, `online_clip` TEXT, `creation_time` INTEGER NOT NULL, `series_id` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT, `download_manager_id` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        // Each subtitle references a clip download uid with CASCADE on delete and update, so
        // deleting or renumbering a clip download deletes or rekeys its subtitles. This takes
        // effect only because onOpen turns foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subtitles` (`clip_download_id` INTEGER NOT NULL, `file_path` TEXT, `url` TEXT, `language` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT, `download_manager_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, FOREIGN KEY(`clip_download_id`) REFERENCES `clip_downloads`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign key column so that lookups by clip download, and the cascade checks
        // on clip_downloads changes, need not scan the whole subtitles table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_subtitles_clip_download_id` ON `subtitles` (`clip_download_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_progress` (`clip_id` TEXT NOT NULL, `video_progress` REAL NOT NULL, PRIMARY KEY(`clip_id`))");
        // The hash written here matches the identity hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0564d77fff7fdad9e7d4359847a5033')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, then lets each registered callback react to the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `clip_downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `subtitles`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_progress`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. For the first table that differs, in the order clip_downloads, subtitles,
        // offline_progress, it returns a failed result with both descriptions. Column arguments
        // are name, SQL type, not-null flag and primary key position, where 0 means not a key. For
        // example, after MIGRATION_2_3 series_id is nullable TEXT, which matches the entry here; a
        // NOT NULL series_id would fail the check.
        final HashMap<String, TableInfo.Column> _columnsClipDownloads = new HashMap<String, TableInfo.Column>(15);
        _columnsClipDownloads.put("clip_id", new TableInfo.Column("clip_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("is_temp", new TableInfo.Column("is_temp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("expiration_time", new TableInfo.Column("expiration_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("online_clip", new TableInfo.Column("online_clip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uid is the only key column, at position 1, and is expected without NOT NULL, as in the
        // CREATE TABLE statement above.
        _columnsClipDownloads.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("download_manager_id", new TableInfo.Column("download_manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipDownloads.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClipDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClipDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClipDownloads = new TableInfo("clip_downloads", _columnsClipDownloads, _foreignKeysClipDownloads, _indicesClipDownloads);
        final TableInfo _existingClipDownloads = TableInfo.read(_db, "clip_downloads");
        if (! _infoClipDownloads.equals(_existingClipDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "clip_downloads(de.br.mediathek.data.download.data.ClipDownload).\n"
                  + " Expected:\n" + _infoClipDownloads + "\n"
                  + " Found:\n" + _existingClipDownloads);
        }
        final HashMap<String, TableInfo.Column> _columnsSubtitles = new HashMap<String, TableInfo.Column>(7);
        _columnsSubtitles.put("clip_download_id", new TableInfo.Column("clip_download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("download_manager_id", new TableInfo.Column("download_manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitles.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubtitles = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the REFERENCES clause in createAllTables, including both CASCADE actions; a
        // subtitles table built without this foreign key fails validation.
        _foreignKeysSubtitles.add(new TableInfo.ForeignKey("clip_downloads", "CASCADE", "CASCADE", Arrays.asList("clip_download_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesSubtitles = new HashSet<TableInfo.Index>(1);
        _indicesSubtitles.add(new TableInfo.Index("index_subtitles_clip_download_id", false, Arrays.asList("clip_download_id")));
        final TableInfo _infoSubtitles = new TableInfo("subtitles", _columnsSubtitles, _foreignKeysSubtitles, _indicesSubtitles);
        final TableInfo _existingSubtitles = TableInfo.read(_db, "subtitles");
        if (! _infoSubtitles.equals(_existingSubtitles)) {
          return new RoomOpenHelper.ValidationResult(false, "subtitles(de.br.mediathek.data.download.data.LocalSubtitle).\n"
                  + " Expected:\n" + _infoSubtitles + "\n"
                  + " Found:\n" + _existingSubtitles);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineProgress = new HashMap<String, TableInfo.Column>(2);
        // clip_id is NOT NULL and the primary key, as built both by createAllTables and by
        // MIGRATION_1_2.
        _columnsOfflineProgress.put("clip_id", new TableInfo.Column("clip_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProgress.put("video_progress", new TableInfo.Column("video_progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineProgress = new TableInfo("offline_progress", _columnsOfflineProgress, _foreignKeysOfflineProgress, _indicesOfflineProgress);
        final TableInfo _existingOfflineProgress = TableInfo.read(_db, "offline_progress");
        if (! _infoOfflineProgress.equals(_existingOfflineProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_progress(de.br.mediathek.data.download.data.OfflineVideoProgress).\n"
                  + " Expected:\n" + _infoOfflineProgress + "\n"
                  + " Found:\n" + _existingOfflineProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0564d77fff7fdad9e7d4359847a5033", "5a088aa22c827d164cf90a7bdcab7e2b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed; no shadow tables or views are registered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clip_downloads","subtitles","offline_progress");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks are deferred to commit inside the transaction. On older
    // versions enforcement is switched off before the transaction starts, because SQLite ignores
    // foreign_keys changes inside an open transaction.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The three deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls the others back.
      _db.execSQL("DELETE FROM `clip_downloads`");
      _db.execSQL("DELETE FROM `subtitles`");
      _db.execSQL("DELETE FROM `offline_progress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // After the transaction, a full WAL checkpoint moves the emptied pages into the main file
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  ClipDownloadDao getClipDownloadDao() {
    // The unsynchronized read serves every call after the first; the second null check under the
    // lock keeps two threads that both saw null from creating two DAOs.
    if (_clipDownloadDao != null) {
      return _clipDownloadDao;
    } else {
      synchronized(this) {
        if(_clipDownloadDao == null) {
          _clipDownloadDao = new ClipDownloadDaoImpl(this);
        }
        return _clipDownloadDao;
      }
    }
  }

  @Override
  LocalSubtitleDao getLocalSubtitleDao() {
    // Same lazy single-instance pattern as getClipDownloadDao.
    if (_localSubtitleDao != null) {
      return _localSubtitleDao;
    } else {
      synchronized(this) {
        if(_localSubtitleDao == null) {
          _localSubtitleDao = new LocalSubtitleDaoImpl(this);
        }
        return _localSubtitleDao;
      }
    }
  }

  @Override
  OfflineVideoProgressDao getOfflineVideoProgressDao() {
    // Same lazy single-instance pattern as getClipDownloadDao.
    if (_offlineVideoProgressDao != null) {
      return _offlineVideoProgressDao;
    } else {
      synchronized(this) {
        if(_offlineVideoProgressDao == null) {
          _offlineVideoProgressDao = new OfflineVideoProgressDaoImpl(this);
        }
        return _offlineVideoProgressDao;
      }
    }
  }
}
