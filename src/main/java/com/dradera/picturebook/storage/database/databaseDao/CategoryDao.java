/*
 * The book categories of kids_category, kept in the local SQLite database so the category screens
 * can build their tabs without a request. Callers replace the list (deleteAllCategory, then
 * insertCategoryList) and read it back in id order. Each call opens the database and closes it
 * again; calls run on the caller's thread.
 */
package com.dradera.picturebook.storage.database.databaseDao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dradera.picturebook.model.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryDao {
    private static final String DB_NAME = "category.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "category";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TAG_ID = "tag_id";
    private static final String COLUMN_TAG_NAME = "tag_name";

    private final SQLiteOpenHelper helper;

    public CategoryDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, "
                        + COLUMN_TAG_ID + " TEXT, " + COLUMN_TAG_NAME + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteAllCategory() {
        try {
            helper.getWritableDatabase().delete(TABLE, null, null);
        } finally {
            helper.close();
        }
    }

    /**
     * Stores each entry under its own id (the callers number them 0..n-1 in list order).
     */
    public void insertCategoryList(List<CategoryEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                for (CategoryEntity entity : list) {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_ID, entity.getId());
                    values.put(COLUMN_TAG_ID, entity.getTag_id());
                    values.put(COLUMN_TAG_NAME, entity.getTag_name());
                    db.insert(TABLE, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            helper.close();
        }
    }

    /**
     * All categories in id order; an empty list when none are stored.
     */
    public List<CategoryEntity> queryCategoryList() {
        List<CategoryEntity> list = new ArrayList<>();
        try {
            Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{COLUMN_ID, COLUMN_TAG_ID, COLUMN_TAG_NAME},
                    null, null, null, null, COLUMN_ID + " ASC");
            try {
                while (cursor.moveToNext()) {
                    CategoryEntity entity = new CategoryEntity();
                    entity.setId(cursor.getLong(0));
                    entity.setTag_id(cursor.getString(1));
                    entity.setTag_name(cursor.getString(2));
                    list.add(entity);
                }
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
        return list;
    }
}
