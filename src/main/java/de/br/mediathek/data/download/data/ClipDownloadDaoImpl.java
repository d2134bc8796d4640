/*
 * Stores ClipDownload entities as rows of the SQLite table clip_downloads and reads them back, on
 * top of Room's RoomDatabase. Writes go through three entity adapters and four reusable UPDATE
 * statements built once in the constructor, and each write runs inside its own transaction, so a
 * thrown error leaves that call's changes uncommitted. Reads take a pooled RoomSQLiteQuery, run
 * it, look up column positions by name and copy each row into a new ClipDownload, turning the
 * online_clip text into a detail object through the shared ClipDetailConverter. Every public
 * method first calls assertNotSuspendingTransaction, and every acquired statement or cursor is
 * released in a finally block.
 */
package de.br.mediathek.data.download.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipDownloadDaoImpl implements ClipDownloadDao {
  // Database that every adapter and shared statement is bound to. It also opens the transactions
  // for the write methods and runs the cursors for the read methods.
  private final RoomDatabase __db;

  // Holds the fifteen-column INSERT and its bind logic. Only insert uses it, and it rebinds the
  // same compiled statement for each entity passed in.
  private final EntityInsertionAdapter<ClipDownload> __insertionAdapterOfClipDownload;

  // Deletes one row per entity, keyed only on uid. No other column of the entity affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<ClipDownload> __deletionAdapterOfClipDownload;

  // Rewrites all fifteen columns of the row whose uid matches the entity's uid. Only update uses
  // it.
  private final EntityDeletionOrUpdateAdapter<ClipDownload> __updateAdapterOfClipDownload;

  // Reusable compiled statement behind updateState. acquire hands out the cached statement when it
  // is free and a new one when it is busy, and release puts it back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Reusable compiled statement behind updateProgress; same acquire and release contract as the
  // state statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Reusable compiled statement behind updateSize, matched on clip_id rather than
  // download_manager_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  // Reusable compiled statement behind markStorageFull. It takes no arguments, so nothing is bound
  // before it runs.
  private final SharedSQLiteStatement __preparedStmtOfMarkStorageFull;

  // One converter instance serves both directions: toJson in the insert and update binders,
  // fromJson in every read that builds a ClipDownload. It is created with the DAO and lives as
  // long as it does.
  private final ClipDetailConverter __clipDetailConverter = new ClipDetailConverter();

  // Only wires up SQL text and bind logic; no statement touches the database here. Each statement
  // is compiled against __db when it is first acquired.
  public ClipDownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL and a bind method; the base class acquires the
    // statement, calls bind for each entity and executes the insert.
    this.__insertionAdapterOfClipDownload = new EntityInsertionAdapter<ClipDownload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict end this statement with an error, and because
        // insert never reaches setTransactionSuccessful after a throw, the rows already written in
        // that call are rolled back too. The fifteen placeholders follow the column list in order,
        // so bind index 1 is clip_id and index 15 is state.
        return "INSERT OR ABORT INTO `clip_downloads` (`clip_id`,`progress`,`is_temp`,`size`,`duration`,`title`,`expiration_time`,`url`,`video_file_path`,`online_clip`,`creation_time`,`series_id`,`uid`,`download_manager_id`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipDownload value) {
        // String columns need an explicit null check because bindString takes no null; a null
        // field is written as SQL NULL instead.
        if (value.getClipId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClipId());
        }
        // The int progress is widened to long for bindLong; its value is unchanged.
        stmt.bindLong(2, value.getProgress());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers turn any non-zero value back into true.
        _tmp = value.isTemp() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // size, duration, expiration_time and creation_time are primitive longs, so they are
        // always bound as numbers and never as NULL.
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getDuration());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getExpirationTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getVideoFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoFilePath());
        }
        final String _tmp_1;
        // The detail object is stored as converter text in the online_clip column. Whatever toJson
        // returns is written, and a null result is stored as NULL.
        _tmp_1 = __clipDetailConverter.toJson(value.getOnlineClipDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getCreationTime());
        if (value.getSeriesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSeriesId());
        }
        // uid is a boxed Integer, so it can be null; a non-null value is unboxed and bound as a
        // long.
        if (value.getUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUid());
        }
        // download_manager_id and state are primitives and always get a number, which is what the
        // partial updates later match on.
        stmt.bindLong(14, value.getDownloadManagerId());
        stmt.bindLong(15, value.getState());
      }
    };
    this.__deletionAdapterOfClipDownload = new EntityDeletionOrUpdateAdapter<ClipDownload>(__db) {
      @Override
      public String createQuery() {
        // Rows are found only by uid, so two entities with the same uid delete the same row, and
        // the second delete finds nothing.
        return "DELETE FROM `clip_downloads` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipDownload value) {
        // An entity whose uid is null binds NULL, and `uid = NULL` is never true in SQL, so that
        // entity deletes nothing and no error is raised.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfClipDownload = new EntityDeletionOrUpdateAdapter<ClipDownload>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: the first fifteen set the columns in the same order as the INSERT,
        // and the sixteenth is the uid in the WHERE clause. uid is set to the value it is matched
        // on, so the key itself does not change. OR ABORT again turns a constraint conflict into
        // an error that rolls back the call.
        return "UPDATE OR ABORT `clip_downloads` SET `clip_id` = ?,`progress` = ?,`is_temp` = ?,`size` = ?,`duration` = ?,`title` = ?,`expiration_time` = ?,`url` = ?,`video_file_path` = ?,`online_clip` = ?,`creation_time` = ?,`series_id` = ?,`uid` = ?,`download_manager_id` = ?,`state` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipDownload value) {
        // The binding for indexes 1 to 15 mirrors the insert binder exactly; the two must keep the
        // same order as their SQL column lists, or values land in the wrong columns.
        if (value.getClipId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClipId());
        }
        stmt.bindLong(2, value.getProgress());
        final int _tmp;
        _tmp = value.isTemp() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getDuration());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getExpirationTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getVideoFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoFilePath());
        }
        final String _tmp_1;
        _tmp_1 = __clipDetailConverter.toJson(value.getOnlineClipDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getCreationTime());
        if (value.getSeriesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSeriesId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUid());
        }
        stmt.bindLong(14, value.getDownloadManagerId());
        stmt.bindLong(15, value.getState());
        // Index 16 feeds the WHERE clause. A null uid binds NULL here, so no row matches and the
        // update silently changes nothing.
        if (value.getUid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUid());
        }
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE on a number makes SQLite compare both sides as text. For example, download manager
        // id 42 becomes '42' and matches a row holding 42 but not 420, because decimal digits and
        // a minus sign contain no LIKE wildcards. In practice it picks the same rows as equality,
        // and every row with that id is updated.
        final String _query = "UPDATE clip_downloads SET state=?  WHERE download_manager_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose state is 2 take the new progress. A row with the same download manager
        // id in any other state is left unchanged, and the call reports no difference.
        final String _query = "UPDATE clip_downloads SET progress=?  WHERE download_manager_id LIKE ? AND state = 2";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact equality on clip_id, so every row sharing that clip id gets the same size.
        final String _query = "UPDATE clip_downloads SET size=?  WHERE clip_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkStorageFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row in state 2 moves to state 3 in one statement, whatever its download manager
        // id.
        final String _query = "UPDATE clip_downloads SET state=3  WHERE state = 2";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClipDownload... clips) {
    // Room's guard against running this blocking call inside one of its suspending transactions;
    // it throws instead of starting a transaction here.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the work back. If a caller already holds a transaction on this thread,
    // this one nests inside it and a failure here also makes the outer transaction fail.
    __db.beginTransaction();
    try {
      // Inserts the entities one after another with the same compiled statement. An empty array
      // inserts nothing and still commits an empty transaction.
      __insertionAdapterOfClipDownload.insert(clips);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally runs on both paths, so the database is never left with an open
      // transaction after this call.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ClipDownload... clips) {
    // Same guard and transaction pattern as insert, so a failing delete undoes the rows already
    // deleted in this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each entity's uid and runs the DELETE once per entity; entities that
      // match no row are skipped without error.
      __deletionAdapterOfClipDownload.handleMultiple(clips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClipDownload... clips) {
    // Same guard and transaction pattern as insert and delete.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the full-row UPDATE once per entity, each time keyed on that entity's uid.
      __updateAdapterOfClipDownload.handleMultiple(clips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Temporary downloads whose expiration time is at or before the given time
  @Override
  public List<ClipDownload> getExpiredTemporary(final long time) {
    // A non-zero is_temp counts as true in the WHERE clause. Rows come back earliest expiration
    // first. For example, with time 1000 a temporary row expiring at 1000 is included and one
    // expiring at 1001 is not.
    final String _sql = "SELECT * FROM clip_downloads WHERE expiration_time <= ? AND is_temp ORDER BY expiration_time";
    // Takes a pooled query object with one argument slot; it must go back through release once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The time limit is always bound as a long, so there is no null case here.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so each row is read by
      // index. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The list is sized from the cursor's row count; zero matching rows give an empty list,
      // never null.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        // getString returns null for a NULL column, so nullable text fields stay null in the
        // entity.
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        // On Android, getInt and getLong return 0 for a NULL column, so a missing number reads as
        // 0 rather than failing.
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        // Reverses the 1 or 0 written by the binders: 1 becomes true, 0 or NULL becomes false.
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        // The stored text, which may be null, is passed straight to fromJson, and its result,
        // whatever it is for that input, is set on the entity.
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        // uid is read with an explicit NULL check because getInt would turn NULL into 0, which
        // could not be told apart from a real uid of 0.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the query object to the pool
      // only after nothing reads from it any more; both run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAll() {
    // Every row, with no WHERE and no ORDER BY, so the order of the list is whatever SQLite
    // returns.
    final String _sql = "SELECT * from clip_downloads";
    // Zero argument slots, since the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list readers; only the SQL differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The per-row copy is the same field-by-field mapping used by every reader, so a column
      // added to the table must be added to each of these loops and to both binders.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        // Any non-zero stored value reads as true, not only 1.
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        // A NULL uid stays null in the entity, so a later delete or update with this entity
        // matches no row.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      // An empty table yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClipDownload getByClipId(final String clipId) {
    // '=' compares the clip id exactly, so '%' and '_' are literal and letter case matters. A
    // null id makes `= NULL` unknown for every row, so the method returns null.
    final String _sql = "SELECT * FROM clip_downloads WHERE clip_id = ? LIMIT 1";
    // One argument slot for the clip id; the query object is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clipId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clipId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most one row because of LIMIT 1.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ClipDownload _result;
      // With several rows sharing a clip id, which one LIMIT 1 returns is unspecified, since the
      // query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _result.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _result.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _result.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _result.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _result.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _result.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _result.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _result.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAllByClipId(final String seriesId) {
    // The argument is matched against series_id, not clip_id. As a LIKE pattern, '%' and '_' in it
    // act as wildcards and ASCII letters match regardless of case; for example 'ab%' matches 'abc'
    // and 'ABX'. A null argument makes the LIKE result NULL for every row, so the list is empty.
    final String _sql = "SELECT * FROM clip_downloads WHERE series_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling and mapping as getAll; only the filter differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Sized from the row count; no matching series gives an empty list.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAllTemporary() {
    // Every row, with no filter on is_temp, ordered by expiration_time ascending; rows with equal
    // times come back in no set order.
    final String _sql = "SELECT * from clip_downloads ORDER BY expiration_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Both temporary and non-temporary rows end up in this list; the is_temp field on each
      // entity tells them apart.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAllSuccessful() {
    // Every row, with no filter on state, newest creation_time first.
    final String _sql = "SELECT * from clip_downloads ORDER BY creation_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The mapping is the shared field-by-field copy; only the SQL order differs from getAll.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAllPending() {
    // Every row, with no filter on state, ordered by size ascending, so the smallest stored size
    // comes first.
    final String _sql = "SELECT * from clip_downloads ORDER BY size";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // As with the other list readers, an empty table gives an empty list.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClipDownload> getAllInProgress() {
    // Every row, with no filter on state, ordered by duration ascending.
    final String _sql = "SELECT * from clip_downloads ORDER BY duration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // As with the other list readers, an empty table gives an empty list.
      final List<ClipDownload> _result = new ArrayList<ClipDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipDownload _item;
        _item = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _item.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _item.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _item.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _item.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _item.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _item.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClipDownload getByUid(final long downloadManagerId) {
    // Looks up by download_manager_id, not by uid. The long is bound as a number and LIKE compares
    // it as text, so id 7 matches 7 and not 17 or 70.
    final String _sql = "SELECT * FROM clip_downloads WHERE download_manager_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null case to bind.
    _statement.bindLong(_argIndex, downloadManagerId);
    __db.assertNotSuspendingTransaction();
    // At most one row comes back because of LIMIT 1; with duplicate ids, which row is returned is
    // unspecified.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
      final int _cursorIndexOfOnlineClipDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "online_clip");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ClipDownload _result;
      // moveToFirst is false on an empty cursor, which selects the null result below.
      if(_cursor.moveToFirst()) {
        _result = new ClipDownload();
        final String _tmpClipId;
        _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        _result.setClipId(_tmpClipId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final boolean _tmpIsTemp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp != 0;
        _result.setTemp(_tmpIsTemp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _result.setExpirationTime(_tmpExpirationTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpVideoFilePath;
        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
        _result.setVideoFilePath(_tmpVideoFilePath);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOnlineClipDetail);
        final ParcelableOnlineClipDetail _tmpOnlineClipDetail;
        _tmpOnlineClipDetail = __clipDetailConverter.fromJson(_tmp_1);
        _result.setOnlineClipDetail(_tmpOnlineClipDetail);
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _result.setCreationTime(_tmpCreationTime);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        _result.setSeriesId(_tmpSeriesId);
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        _result.setDownloadManagerId(_tmpDownloadManagerId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
      } else {
        // No row with that download manager id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateState(final long downloadManagerId, final int state) {
    // The guard runs before the statement is acquired, so a rejected call never takes a shared
    // statement out of its pool.
    __db.assertNotSuspendingTransaction();
    // acquire may hand back the cached compiled statement, so it must be bound freshly and
    // returned through release every time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    // Bind order follows the placeholders: index 1 is the new state, index 2 is the download
    // manager id in the LIKE clause. Swapping them would match rows by state value instead.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadManagerId);
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded; an id that matches no row is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the statement returns to the pool even when
      // the update throws.
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public void updateProgress(final long downloadManagerId, final int progress) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as updateState.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Index 1 is the progress value, index 2 the download manager id; the state = 2 condition is
    // fixed in the SQL and needs no binding.
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadManagerId);
    __db.beginTransaction();
    try {
      // A row outside state 2 is skipped, and since the changed-row count is dropped, the caller
      // gets no sign of it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void updateSize(final String clipId, final long size) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as the other partial updates.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSize.acquire();
    int _argIndex = 1;
    // Index 1 is the new size, bound before the clip id at index 2 to match the placeholder order.
    _stmt.bindLong(_argIndex, size);
    _argIndex = 2;
    // A null clip id binds NULL, and `= NULL` matches no row, so the call changes nothing.
    if (clipId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clipId);
    }
    __db.beginTransaction();
    try {
      // Every row with that clip id is changed; the count of changed rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSize.release(_stmt);
    }
  }

  @Override
  public void markStorageFull() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, since the SQL holds its state values as literals.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkStorageFull.acquire();
    __db.beginTransaction();
    try {
      // A table with no row in state 2 commits an empty change without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, like the other shared statements.
      __preparedStmtOfMarkStorageFull.release(_stmt);
    }
  }

  @Override
  public List<Long> getUidsByState(final int state) {
    // Returns download_manager_id values, not the uid column. The state is bound as a number and
    // compared as text by LIKE, so state 2 matches rows holding 2 but not 12.
    final String _sql = "SELECT download_manager_id from clip_downloads WHERE state LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The state is a primitive int widened to long, so there is no null case.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; no row in that state gives an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // The query selects a single column, so index 0 is read directly without a name lookup,
        // and a NULL value becomes a null element in the list instead of 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the query object to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
