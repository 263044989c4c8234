/*
 * Implements the image-record DAO over a Room database with fixed SQL. The constructor builds one
 * insertion adapter and one deletion adapter, and both reuse the shared database handle. Each
 * write runs inside its own transaction, which is committed only if the adapter call returns
 * normally. A read takes a pooled query, binds the type, walks the cursor and copies each row's
 * eight columns into a new ImageModel. Every method first asserts that it is not being called
 * inside a suspending transaction.
 */
package com.synezo.photoeditor.Interface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synezo.photoeditor.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class ImageModelDao_Impl implements ImageModelDao {
  /**
   * Database handle shared by both adapters and by the query method; every statement here runs
   * against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImageModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImageModel;

  public ImageModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageModel = new EntityInsertionAdapter<ImageModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a constraint conflict makes the insert throw instead of replacing
        // the row. The column order here fixes the bind positions 1 to 8 used in bind below.
        return "INSERT OR ABORT INTO `ImageModel`(`date`,`height`,`imageId`,`imageName`,`imageType`,`imageUri`,`size`,`width`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageModel value) {
        stmt.bindLong(1, value.getDate());
        stmt.bindLong(2, value.getHeight());
        // The nullable String columns are bound as SQL NULL explicitly because bindString does not
        // accept null. Date, height and width are primitives, so they are always bound as longs.
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageId());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageName());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageType());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUri());
        }
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSize());
        }
        stmt.bindLong(8, value.getWidth());
      }
    };
    this.__deletionAdapterOfImageModel = new EntityDeletionOrUpdateAdapter<ImageModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on imageId. If a model's imageId is null, NULL is bound, and `=
        // NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `ImageModel` WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageModel value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageId());
        }
      }
    };
  }

  @Override
  public void addImageModel(final ImageModel imageModel) {
    // Room throws here if the call is made from inside a suspending transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the transaction back.
      __insertionAdapterOfImageModel.insert(imageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageModel(final ImageModel imageModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is discarded here.
      __deletionAdapterOfImageModel.handle(imageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageModel> getImageModel(final String imageType) {
    final String _sql = "SELECT * FROM ImageModel WHERE imageType=?";
    // The query comes from Room's pool sized for one argument, so it must be released. The finally
    // block below does that on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. Because `imageType=NULL` never matches, the method then returns an
    // empty list rather than rows with a null type.
    if (imageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name once, before the loop, so the SELECT * column order does not
      // matter. A missing column throws instead of reading the wrong index.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      // The list is pre-sized to the row count so it does not grow while the rows are added.
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.setImageName(_tmpImageName);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        _item.setImageType(_tmpImageType);
        final String _tmpImageUri;
        _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        _item.setImageUri(_tmpImageUri);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this happens even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
