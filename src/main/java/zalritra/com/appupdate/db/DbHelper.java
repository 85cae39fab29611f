/*
 * Keeps a local SQLite copy of app records in one table, APPLIST, at schema version 1. Insert adds
 * a row from an AppModel, UpdateList rewrites the row matching its package name, GetAllList reads
 * back all rows of one app type sorted by name, and DeleteAll empties the table. Insert and
 * UpdateList close the database they open, so each call reopens it through the helper.
 */
package zalritra.com.appupdate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import zalritra.com.appupdate.models.AppModel;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    // Database Name
    public static final String DATABASE_NAME = "AppUpdate.db";

    // Table Name
    public static final String TABLE_APP_LIST = "APPLIST";
    // Columns
    public static final String APPLIST_COLUMN_ID = "Id";
    public static final String APPLIST_COLUMN_AppName = "AppName";
    public static final String APPLIST_COLUMN_AppPackageName = "AppPackageName";
    public static final String APPLIST_COLUMN_AppSourceDir = "AppSourceDir";
    public static final String APPLIST_COLUMN_AppVersion = "AppVersion";
    public static final String APPLIST_COLUMN_AppUpdateVersion = "AppUpdateVersion";
    public static final String APPLIST_COLUMN_AppInstalledDate = "AppInstalledDate";
    public static final String APPLIST_COLUMN_AppUpdateDate = "AppUpdateDate";
    public static final String APPLIST_COLUMN_AppType = "AppType";


    public DbHelper(Context context) {
        // Version 1 is passed here; raising it makes SQLiteOpenHelper call onUpgrade, which
        // discards all stored rows.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here sets the positions 0 to 8 that GetAllList reads by index, so adding or
        // moving a column means changing those reads too.
        String createSql = "CREATE TABLE " + TABLE_APP_LIST + "(" +
                APPLIST_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL," +
                APPLIST_COLUMN_AppName + " TEXT, " +
                APPLIST_COLUMN_AppPackageName + " TEXT, " +
                APPLIST_COLUMN_AppSourceDir + " TEXT, " +
                APPLIST_COLUMN_AppVersion + " TEXT, " +
                APPLIST_COLUMN_AppUpdateVersion + " TEXT, " +
                APPLIST_COLUMN_AppInstalledDate + " TEXT, " +
                APPLIST_COLUMN_AppUpdateDate + " TEXT, " +
                APPLIST_COLUMN_AppType + " INTEGER" +
                ")";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The stored list is dropped and the table made again with the current columns.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_LIST);
        onCreate(db);
    }

    /**
     * The result is true whenever no exception escapes; the row id that insert returns is not
     * checked.
     */
    public boolean Insert(AppModel values) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put(APPLIST_COLUMN_AppName, values.getAppName());
            cv.put(APPLIST_COLUMN_AppPackageName, values.getAppPackageName());
            cv.put(APPLIST_COLUMN_AppSourceDir, values.getAppSourceDir());
            cv.put(APPLIST_COLUMN_AppVersion, values.getAppVersion());
            cv.put(APPLIST_COLUMN_AppUpdateVersion, values.getNewUpdate());
            cv.put(APPLIST_COLUMN_AppInstalledDate, values.getAppInstalledDate());
            cv.put(APPLIST_COLUMN_AppUpdateDate, values.getAppUpdateDate());
            // AppType is the value GetAllList filters on, so it decides which list the row later
            // appears in.
            cv.put(APPLIST_COLUMN_AppType, values.getAppType());
            db.insert(TABLE_APP_LIST, null, cv);

            db.close();
            return true;
        } catch (Exception e) {
            db.close();
            return false;
        }
    }

    /**
     * Updates the stored row with the same package name; an app not stored yet is left out.
     */
    public boolean UpdateList(AppModel values){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(APPLIST_COLUMN_AppName, values.getAppName());
            cv.put(APPLIST_COLUMN_AppPackageName, values.getAppPackageName());
            cv.put(APPLIST_COLUMN_AppSourceDir, values.getAppSourceDir());
            cv.put(APPLIST_COLUMN_AppVersion, values.getAppVersion());
            cv.put(APPLIST_COLUMN_AppUpdateVersion, values.getNewUpdate());
            cv.put(APPLIST_COLUMN_AppInstalledDate, values.getAppInstalledDate());
            cv.put(APPLIST_COLUMN_AppUpdateDate, values.getAppUpdateDate());
            cv.put(APPLIST_COLUMN_AppType, values.getAppType());
            // The package name is both written and used as the match key, so the row keeps its
            // package; every row sharing that package is overwritten with the same values.
            db.update(TABLE_APP_LIST, cv, APPLIST_COLUMN_AppPackageName + "=?", new String[]{values.getAppPackageName()});

            db.close();
            return true;
        } catch (Exception e) {
            db.close();
            return false;
        }
    }

    /**
     * Id selects rows by AppType, not by the Id column; for example GetAllList(1) returns every
     * row with AppType 1 ordered by AppName, or an empty list when none match.
     */
    public List<AppModel> GetAllList(int Id) {
        List<AppModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_APP_LIST + " WHERE "
                + APPLIST_COLUMN_AppType + "=" + Id + " ORDER BY "
                + APPLIST_COLUMN_AppName + " ASC", null);

        // moveToFirst returns false on an empty result, which skips the loop and returns the empty
        // list.
        if (cursor.moveToFirst()) {
            do {
                AppModel itemp = new AppModel();
                // Every column is read as a string and parsed, so these indexes must match the
                // column order in onCreate; the two date columns, stored as TEXT, are parsed as
                // long values.
                itemp.setId(Integer.valueOf(cursor.getString(0))); //ID
                itemp.setAppName(cursor.getString(1)); //Name
                itemp.setAppPackageName(cursor.getString(2)); //Package
                itemp.setAppSourceDir(cursor.getString(3));
                itemp.setAppVersion(cursor.getString(4));
                itemp.setNewUpdate(cursor.getString(5));
                itemp.setAppInstalledDate(Long.valueOf(cursor.getString(6)));
                itemp.setAppUpdateDate(Long.valueOf(cursor.getString(7)));
                itemp.setAppType(Integer.valueOf(cursor.getString(8)));
                list.add(itemp);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Removes every row but keeps the table; it returns false only if an exception is thrown,
     * after logging it.
     */
    public boolean DeleteAll(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from " + TABLE_APP_LIST);
            return true;
        } catch (Exception e) {
            Log.d("Delete islemi hata : ", String.valueOf(e));
            return false;
        }
    }

}
