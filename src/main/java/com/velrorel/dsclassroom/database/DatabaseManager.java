/*
 * A singleton, created eagerly, that holds the DaoSession for "classroom.db". init opens the file
 * as writable through DevOpenHelper, which creates or rebuilds its tables as needed, and
 * getDaoSession returns that session.
 */
package com.velrorel.dsclassroom.database;

import android.content.Context;

import com.velrorel.dsclassroom.DAO.DaoMaster;
import com.velrorel.dsclassroom.DAO.DaoSession;

/**
 * Opens the app's database once (from the Application) and hands out its DaoSession.
 */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    /**
     * Null until init runs, so getDaoSession returns null if it is called before
     * ClassroomApplication.onCreate.
     */
    private DaoSession mDaoSession = null;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Each call opens a new helper and replaces the session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "classroom.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
