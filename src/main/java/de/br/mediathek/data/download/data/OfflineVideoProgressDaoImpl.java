/*
 * Room data-access implementation that keeps one playback position per clip in the
 * offline_progress table, as a clip_id and a double video_progress. The constructor builds four
 * SQL helpers on the same RoomDatabase: an insert adapter, a delete adapter and an update adapter
 * keyed by an entity's clip id, plus a shared delete statement keyed by a bare clip id. Each
 * method first calls assertNotSuspendingTransaction. Reads then open a cursor and map its rows
 * into OfflineVideoProgress objects. Writes run inside a begin, setTransactionSuccessful, end
 * sequence, so an exception thrown midway rolls back the whole call.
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

@SuppressWarnings("unchecked")
public final class OfflineVideoProgressDaoImpl implements OfflineVideoProgressDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OfflineVideoProgress> __insertionAdapterOfOfflineVideoProgress;

    private final EntityDeletionOrUpdateAdapter<OfflineVideoProgress> __deletionAdapterOfOfflineVideoProgress;

    private final EntityDeletionOrUpdateAdapter<OfflineVideoProgress> __updateAdapterOfOfflineVideoProgress;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByClipId;

    public OfflineVideoProgressDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // OR ABORT makes a constraint violation throw instead of replacing the existing row.
        this.__insertionAdapterOfOfflineVideoProgress = new EntityInsertionAdapter<OfflineVideoProgress>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `offline_progress` (`clip_id`,`video_progress`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineVideoProgress entity) {
                // Placeholder 1 is clip_id and placeholder 2 is video_progress, matching the
                // column list in the query; a null clip id is bound as SQL NULL.
                if (entity.getClipId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getClipId());
                }
                statement.bindDouble(2, entity.getVideoProgress());
            }
        };
        this.__deletionAdapterOfOfflineVideoProgress = new EntityDeletionOrUpdateAdapter<OfflineVideoProgress>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `offline_progress` WHERE `clip_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineVideoProgress entity) {
                // A null clip id binds NULL, and since clip_id = NULL is never true in SQL, such
                // an entity deletes nothing.
                if (entity.getClipId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getClipId());
                }
            }
        };
        // Sets clip_id to the same value it matches in WHERE, so in effect only video_progress
        // changes for that row; an id with no stored row updates nothing and does not throw.
        this.__updateAdapterOfOfflineVideoProgress = new EntityDeletionOrUpdateAdapter<OfflineVideoProgress>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `offline_progress` SET `clip_id` = ?,`video_progress` = ? WHERE `clip_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineVideoProgress entity) {
                if (entity.getClipId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getClipId());
                }
                statement.bindDouble(2, entity.getVideoProgress());
                // Placeholder 3 feeds the WHERE clause and carries the same id as placeholder 1; a
                // null id makes the WHERE false, so no row is touched.
                if (entity.getClipId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getClipId());
                }
            }
        };
        // One compiled statement reused across calls: acquire() hands it out and release() returns
        // it, so every use must be paired the way deleteByClipId pairs them in its finally block.
        this.__preparedStmtOfDeleteByClipId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM offline_progress WHERE clip_id = ?";
                return _query;
            }
        };
    }

    @Override
    public List<OfflineVideoProgress> getAll() {
        final String _sql = "SELECT * from offline_progress";
        // Takes a pooled query object sized for zero arguments; release() in the finally block
        // gives it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
            final int _cursorIndexOfVideoProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "video_progress");
            // The list is presized to the row count, so an empty table yields an empty list, not
            // null.
            final List<OfflineVideoProgress> _result = new ArrayList<OfflineVideoProgress>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpClipId;
                // A NULL clip_id column is kept as a null id in the returned entity.
                if (_cursor.isNull(_cursorIndexOfClipId)) {
                    _tmpClipId = null;
                } else {
                    _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
                }
                final double _tmpVideoProgress;
                _tmpVideoProgress = _cursor.getDouble(_cursorIndexOfVideoProgress);
                final OfflineVideoProgress _item = new OfflineVideoProgress(_tmpClipId, _tmpVideoProgress);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, for example when getColumnIndexOrThrow finds no such
            // column, so the cursor and the pooled query are always released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final OfflineVideoProgress... progress) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity; if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
            // call.
            __updateAdapterOfOfflineVideoProgress.handleMultiple(progress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final OfflineVideoProgress... progress) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go into one transaction: if the second of three inserts aborts, the
            // first is rolled back as well.
            __insertionAdapterOfOfflineVideoProgress.insert(progress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByClipId(final String clipId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken and bound before the transaction begins; releasing it in
        // finally lets the next caller reuse it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClipId.acquire();
        if (clipId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, clipId);
        }
        __db.beginTransaction();
        try {
            // Removes every row whose clip_id equals the argument; a null argument matches nothing
            // because NULL never compares equal.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByClipId.release(_stmt);
        }
    }

    @Override
    public OfflineVideoProgress getByClipId(final String clipId) {
        // '=' compares clipId exactly, so '%' and '_' are literal and letter case matters.
        // LIMIT 1 keeps only the first match.
        final String _sql = "SELECT * FROM offline_progress WHERE clip_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (clipId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, clipId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
            final int _cursorIndexOfVideoProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "video_progress");
            final OfflineVideoProgress _result;
            // moveToFirst is false when no row matched, which includes a null clipId, so the
            // method returns null instead of throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpClipId;
                if (_cursor.isNull(_cursorIndexOfClipId)) {
                    _tmpClipId = null;
                } else {
                    _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
                }
                final double _tmpVideoProgress;
                _tmpVideoProgress = _cursor.getDouble(_cursorIndexOfVideoProgress);
                _result = new OfflineVideoProgress(_tmpClipId, _tmpVideoProgress);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
