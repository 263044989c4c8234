package com.synezo.photoeditor.helper;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.synezo.photoeditor.Interface.ImageModelDao;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.Constants;

/**
 * The app's Room database over ImageModel, in Constants.APP_DB_NAME. Room builds it through
 * AppDatabase_Impl. Main-thread queries are allowed, because GIFFragment reads it in its
 * onAttach.
 */
@Database(entities = {ImageModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ImageModelDao imageModelDao();

    /**
     * Built on the first call and shared after that.
     */
    public static synchronized AppDatabase getAppDataBase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.APP_DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
