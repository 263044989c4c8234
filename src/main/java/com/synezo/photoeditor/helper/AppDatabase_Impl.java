/*
 * Gives Room the SQLite open helper and the invalidation tracker for the ImageModel table. On a
 * new file, createAllTables makes the table and Room's master table and stores IDENTITY_HASH. On
 * each open, onValidateSchema compares the table found on disk with the expected columns. The
 * onCreate and onOpen hooks forward to every callback registered with the builder, and onOpen also
 * starts change tracking on the opened database. clearAllTables empties the table and compacts the
 * file, and imageModelDao lazily creates a single DAO shared by all callers.
 */
package com.synezo.photoeditor.helper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.synezo.photoeditor.Interface.ImageModelDao;
import com.synezo.photoeditor.Interface.ImageModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the shape Room's compiler generates (room 2.2.5), as no
 * annotation processor runs in this build. Room.databaseBuilder finds it by its name. Schema
 * version 1 holds one table, ImageModel, with imageId as primary key.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The columns and their NOT NULL flags must match the set built in onValidateSchema, or opening
   * a new file fails validation right after creating it.
   */
  private static final String CREATE_IMAGE_MODEL = "CREATE TABLE IF NOT EXISTS `ImageModel` (`date` INTEGER NOT NULL, `height` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `imageName` TEXT, `imageType` TEXT, `imageUri` TEXT, `size` TEXT, `width` INTEGER NOT NULL, PRIMARY KEY(`imageId`))";

  // Stored in room_master_table on create and checked on every open. It must change whenever
  // the schema does.
  private static final String IDENTITY_HASH = "62e2290257ac1fedebc48052eab716ad";

  /**
   * volatile so the unlocked first read in imageModelDao sees a fully constructed DAO.
   */
  private volatile ImageModelDao _imageModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version and has to equal the version in AppDatabase's
    // @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_IMAGE_MODEL);
        // The master table is created before the hash row is inserted into it.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only when Room drops the schema for a destructive migration, and then tells the
        // callbacks.
        _db.execSQL("DROP TABLE IF EXISTS `ImageModel`");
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
        // mDatabase is set before the tracker is initialised, as tracking works on that same
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; this schema has no FTS tables, so
        // nothing is matched.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares the table as found in the file with the one ImageModel maps to.
        final HashMap<String, TableInfo.Column> _columnsImageModel = new HashMap<String, TableInfo.Column>(8);
        _columnsImageModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks imageId as the only key column; 0 marks a column
        // outside the key.
        _columnsImageModel.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageModel.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageModel = new TableInfo("ImageModel", _columnsImageModel, _foreignKeysImageModel, _indicesImageModel);
        final TableInfo _existingImageModel = TableInfo.read(_db, "ImageModel");
        // On a mismatch the result carries both table descriptions, and Room fails the open with
        // that message.
        if (! _infoImageModel.equals(_existingImageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageModel(com.synezo.photoeditor.model.ImageModel).\n"
                  + " Expected:\n" + _infoImageModel + "\n"
                  + " Found:\n" + _existingImageModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in the configuration, named after the database file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ImageModel is observed, so observers are invalidated by writes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImageModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ImageModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, after the transaction ends, so the deletions reach the
      // main file; VACUUM is skipped inside an enclosing transaction, where SQLite refuses it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * One DAO per database, created on first use.
   */
  @Override
  public ImageModelDao imageModelDao() {
    // Double-checked locking: after the first call the DAO is returned without taking the lock.
    if (_imageModelDao != null) {
      return _imageModelDao;
    } else {
      synchronized(this) {
        if(_imageModelDao == null) {
          _imageModelDao = new ImageModelDao_Impl(this);
        }
        return _imageModelDao;
      }
    }
  }
}
