/*
 * Wraps the annoncesfavorie table of the DBase database with insert, update, delete and query
 * calls keyed by the _id row id. open must be called before any other method, because it creates
 * the helper and the writable database that every call uses, and close releases them through the
 * helper. Each row holds only an id_annonce string, which createContentValues packs for both
 * insert and update.
 */
package com.mitenia.gic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBaseAdapter {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_ANNONCE_ID = "id_annonce";
	private Context context = null;
	/**
	 * Null until open runs; every query, insert, update and delete goes through it.
	 */
	private SQLiteDatabase database;
	private DBase dbHelper;
	private static final String DATABASE_TABLE = "annoncesfavorie";

	public DBaseAdapter(Context context) {
		this.context = context;
	}

	public DBaseAdapter open() throws SQLException {
		dbHelper = new DBase(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	// Get all favourite ads
	public Cursor fetchAllAnnoncesfavorie() {

		return database
				.query(DATABASE_TABLE, new String[] { KEY_ROWID,
						KEY_ANNONCE_ID }, null, null, null, null, null);
	}

	// Get a specific favourite ad
	public Cursor fetchAnnoncesfavorie(long rowId) throws SQLException {
		// The where clause matches the primary key, so the cursor holds zero or one row.
		// moveToFirst positions it for reading, and when nothing matches the cursor is empty and
		// moveToFirst returns false.
		Cursor mCursor = database.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_ANNONCE_ID }, KEY_ROWID + "=" + rowId, null,
				null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	// Delete a particular favourite ad
	public boolean deleteAnnoncesfavorie(long rowId) {
		// Gives true only when a row with that _id was removed; an unknown id gives false.
		return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	private ContentValues createContentValues(String id_annonce) {
		ContentValues values = new ContentValues();
		values.put(KEY_ANNONCE_ID, id_annonce);
		return values;
	}

	// Insert a new favourite ad
	public long createAnnoncesfavorie(String id_annonce) {
		ContentValues initialValues = createContentValues(id_annonce);
		// Returns the new row's _id, or -1 when the insert fails, for example when a null
		// id_annonce breaks the NOT NULL rule.
		return database.insert(DATABASE_TABLE, null, initialValues);
	}

	// Modify a favourite ad
	public boolean updateAnnoncesfavorie(long rowId, String id_annonce) {
		ContentValues updateValues = createContentValues(id_annonce);
		return database.update(DATABASE_TABLE, updateValues, KEY_ROWID + "="
				+ rowId, null) > 0;
	}

}
