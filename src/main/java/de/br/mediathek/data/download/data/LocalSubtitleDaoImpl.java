/*
 * Room data access for the subtitles table. The constructor prepares an insert adapter and a
 * shared state-update statement on the given database. insert and updateState each run in their
 * own transaction. The three lookups each build a one-argument query and pass it to the private
 * query helper, which maps every cursor row to a LocalSubtitle. Every public method first asserts
 * that no suspending transaction is open.
 */
package de.br.mediathek.data.download.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LocalSubtitle objects to the subtitles table, in the form of the other DAO
 * implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalSubtitleDaoImpl implements LocalSubtitleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalSubtitle> __insertionAdapterOfLocalSubtitle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public LocalSubtitleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven columns in the order of the INSERT column list. The nullable strings and the
    // boxed uid get bindNull when null; the primitive fields are bound directly.
    this.__insertionAdapterOfLocalSubtitle = new EntityInsertionAdapter<LocalSubtitle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; inside insert's transaction this rolls back
        // the whole batch.
        return "INSERT OR ABORT INTO `subtitles` (`clip_download_id`,`file_path`,`url`,`language`,`uid`,`download_manager_id`,`state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSubtitle value) {
        stmt.bindLong(1, value.getClipDownloadUid());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUid());
        }
        stmt.bindLong(6, value.getDownloadManagerId());
        stmt.bindLong(7, value.getState());
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no % or _ in the bound number, LIKE matches ids with the same text form, so 42
        // matches 42 but not 142.
        final String _query = "UPDATE subtitles SET state=?  WHERE download_manager_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalSubtitle... subtitle) {
    __db.assertNotSuspendingTransaction();
    // All given subtitles go in one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and none of them are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSubtitle.insert(subtitle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looked up by download-manager id, as ClipDownloadDaoImpl.getByUid is
  @Override
  public LocalSubtitle getByUid(final long downloadManagerId) {
    // Returns null when no row matches. Without ORDER BY, SQLite picks which row is returned when
    // several share the id.
    final String _sql = "SELECT * FROM subtitles WHERE download_manager_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, downloadManagerId);
    final List<LocalSubtitle> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void updateState(final long downloadManagerId, final int state) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in finally, so it goes
    // back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    _stmt.bindLong(1, state);
    _stmt.bindLong(2, downloadManagerId);
    __db.beginTransaction();
    try {
      // An id with no row changes nothing and raises no error; the count of changed rows is
      // dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public List<LocalSubtitle> getByState(final int state) {
    // As with the id, LIKE on a bare integer acts as equality: 3 matches state 3, not 13.
    final String _sql = "SELECT * FROM subtitles WHERE state LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, state);
    return query(_statement);
  }

  @Override
  public List<LocalSubtitle> findByClipDownloadUid(final int clipDownloadUid) {
    final String _sql = "SELECT * FROM subtitles WHERE clip_download_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, clipDownloadUid);
    return query(_statement);
  }

  // Runs a lookup and maps its rows. Column indexes are resolved by name once, then one
  // LocalSubtitle is built per row. The result is an empty list, not null, when nothing matches.
  // The cursor is closed and the statement released in finally, even if mapping throws.
  private List<LocalSubtitle> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws on a missing column, so a changed schema fails here instead
      // of yielding half-filled objects.
      final int _cursorIndexOfClipDownloadUid = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_download_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_manager_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<LocalSubtitle> _result = new ArrayList<LocalSubtitle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalSubtitle _item = new LocalSubtitle();
        _item.setClipDownloadUid(_cursor.getInt(_cursorIndexOfClipDownloadUid));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        // uid is nullable, so a NULL column must become null rather than getInt's 0.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.setUid(null);
        } else {
          _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        }
        _item.setDownloadManagerId(_cursor.getLong(_cursorIndexOfDownloadManagerId));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
