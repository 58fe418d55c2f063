/*
 * Gives the app read and write access to saved search rows in the recherchefavorie table that
 * DBase2 creates. open builds the helper and keeps one writable database, which the fetch, create,
 * update and delete methods all use, so open must come first and close ends it. Each row has 32
 * text columns besides _id. Inserts build their values through createContentValues, updates fill
 * the same values inline, and both write every column on each call.
 */
package com.mitenia.gic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBaseAdapter2 {
	/**
	 * Each KEY_ constant is both a column name in DBase2's CREATE statement and the key used in
	 * projections and ContentValues here. Renaming one changes only files created afterwards, and
	 * existing files keep the old name until DBase2's version rises.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_DATE = "date";
	public static final String KEY_URL = "url";
	/**
	 * These columns are stored as nullable text, and this adapter only passes their values through
	 * without parsing or checks.
	 */
	public static final String KEY_AP = "AP";
	public static final String KEY_MI = "MI";
	public static final String KEY_BD = "BD";
	public static final String KEY_DO = "DO";
	public static final String KEY_IR = "IR";
	public static final String KEY_TB = "TB";
	public static final String KEY_PA = "PA";
	public static final String KEY_VI = "VI";
	public static final String KEY_FC = "FC";
	public static final String KEY_LA = "LA";
	public static final String KEY_GP = "GP";
	public static final String KEY_TA = "TA";
	public static final String KEY_PIECES1 = "pieces1";
	public static final String KEY_PIECES2 = "pieces2";
	public static final String KEY_PIECES3 = "pieces3";
	public static final String KEY_PIECES4 = "pieces4";
	public static final String KEY_PIECES5 = "pieces5";
	/**
	 * Budget and surface bounds are text columns, so any SQL comparison on them is by string,
	 * where '900' sorts after '1000'.
	 */
	public static final String KEY_LOYER = "loyer";
	public static final String KEY_BUDGET_MIN = "budget_min";
	public static final String KEY_BUDGET_MAX = "budget_max";
	public static final String KEY_SURFACE_MIN = "surface_min";
	public static final String KEY_SURFACE_MAX = "surface_max";
	public static final String KEY_COMMUNE1 = "commune1";
	public static final String KEY_COMMUNE2 = "commune2";
	public static final String KEY_COMMUNE3 = "commune3";
	public static final String KEY_TYPE = "type";
	public static final String KEY_VILLE = "ville";
	public static final String KEY_PIECES = "pieces";
	/**
	 * Together with date and url, this is one of the three NOT NULL columns, so passing null here
	 * makes createRecherchefavorie return -1.
	 */
	public static final String KEY_ID_ALERTE = "id_alerte";
	public static final String KEY_LC = "LC";

	private Context context = null;
	/**
	 * Set by open; before that it is null, so calling a fetch or write method first throws
	 * NullPointerException.
	 */
	private SQLiteDatabase database;
	private DBase2 dbHelper;
	private static final String DATABASE_TABLE = "recherchefavorie";

	public DBaseAdapter2(Context context) {
		this.context = context;
	}

	public DBaseAdapter2 open() throws SQLException {
		dbHelper = new DBase2(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	// Get all saved searches
	public Cursor fetchAllRecherchefavorie() {

		// The projection lists every column, so a column added to DBase2 is absent from these
		// cursors until it is added here too. With no selection or ordering, all rows come back in
		// no stated order.
		return database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_DATE, KEY_URL, KEY_AP, KEY_MI, KEY_BD,
				KEY_DO, KEY_IR, KEY_TB, KEY_PA, KEY_VI, KEY_FC, KEY_LA, KEY_GP, KEY_TA, KEY_PIECES1, KEY_PIECES2,
				KEY_PIECES3, KEY_PIECES4, KEY_PIECES5, KEY_LOYER, KEY_BUDGET_MIN, KEY_BUDGET_MAX, KEY_SURFACE_MIN,
				KEY_SURFACE_MAX, KEY_COMMUNE1, KEY_COMMUNE2, KEY_COMMUNE3, KEY_TYPE, KEY_VILLE, KEY_PIECES,
				KEY_ID_ALERTE, KEY_LC }, null, null, null, null, null);
	}

	// Get a specific saved search
	public Cursor fetchRecherchefavorie(long rowId) throws SQLException {
		// The where clause matches the integer primary key, so the cursor holds zero or one row.
		// moveToFirst puts it on that row, and when nothing matches the cursor stays empty and
		// moveToFirst returns false.
		Cursor mCursor = database.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_DATE, KEY_URL, KEY_AP,
				KEY_MI, KEY_BD, KEY_DO, KEY_IR, KEY_TB, KEY_PA, KEY_VI, KEY_FC, KEY_LA, KEY_GP, KEY_TA, KEY_PIECES1,
				KEY_PIECES2, KEY_PIECES3, KEY_PIECES4, KEY_PIECES5, KEY_LOYER, KEY_BUDGET_MIN, KEY_BUDGET_MAX,
				KEY_SURFACE_MIN, KEY_SURFACE_MAX, KEY_COMMUNE1, KEY_COMMUNE2, KEY_COMMUNE3, KEY_TYPE, KEY_VILLE,
				KEY_PIECES, KEY_ID_ALERTE, KEY_LC }, KEY_ROWID + "=" + rowId, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	// Delete a particular saved search
	public boolean deleteRecherchefavorie(long rowId) {
		// The deleted-row count becomes a boolean: 1 for an existing _id gives true, and 0 for an
		// unknown one gives false.
		return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}

	public void close() {
		// Closing the helper closes the database obtained in open, so open must run again before
		// any further call.
		dbHelper.close();
	}

	private ContentValues createContentValues(String date, String url, String AP, String MI, String BD, String DO,
			String IR, String TB, String PA, String VI, String FC, String LA, String GP, String TA, String pieces1,
			String pieces2, String pieces3, String pieces4, String pieces5, String loyer, String budget_min,
			String budget_max, String surface_min, String surface_max, String commune1, String commune2,
			String commune3, String type, String ville, String pieces, String id_alerte, String LC) {
		// Every parameter is put, nulls included, so an insert stores NULL for each column given
		// null instead of leaving that column out.
		ContentValues values = new ContentValues();

		values.put(KEY_DATE, date);
		values.put(KEY_URL, url);
		values.put(KEY_AP, AP);
		values.put(KEY_MI, MI);
		values.put(KEY_BD, BD);
		values.put(KEY_DO, DO);
		values.put(KEY_IR, IR);
		values.put(KEY_TB, TB);
		values.put(KEY_PA, PA);
		values.put(KEY_VI, VI);
		values.put(KEY_FC, FC);
		values.put(KEY_LA, LA);
		values.put(KEY_GP, GP);
		values.put(KEY_TA, TA);
		values.put(KEY_PIECES1, pieces1);
		values.put(KEY_PIECES2, pieces2);
		values.put(KEY_PIECES3, pieces3);
		values.put(KEY_PIECES4, pieces4);
		values.put(KEY_PIECES5, pieces5);
		values.put(KEY_LOYER, loyer);
		values.put(KEY_BUDGET_MIN, budget_min);
		values.put(KEY_BUDGET_MAX, budget_max);
		values.put(KEY_SURFACE_MIN, surface_min);
		values.put(KEY_SURFACE_MAX, surface_max);
		values.put(KEY_COMMUNE1, commune1);
		values.put(KEY_COMMUNE2, commune2);
		values.put(KEY_COMMUNE3, commune3);
		values.put(KEY_TYPE, type);
		values.put(KEY_VILLE, ville);
		values.put(KEY_PIECES, pieces);
		values.put(KEY_ID_ALERTE, id_alerte);
		values.put(KEY_LC, LC);
		return values;
	}

	// Insert a new saved search
	public long createRecherchefavorie(String date, String url, String AP, String MI, String BD, String DO,
			String IR, String TB, String PA, String VI, String FC, String LA, String GP, String TA, String pieces1,
			String pieces2, String pieces3, String pieces4, String pieces5, String loyer, String budget_min,
			String budget_max, String surface_min, String surface_max, String commune1, String commune2,
			String commune3, String type, String ville, String pieces, String id_alerte, String LC) {
		// Arguments pass straight through in parameter order, so swapping two adjacent String
		// arguments still compiles but writes the values into the wrong columns.
		ContentValues initialValues = createContentValues(date, url, AP, MI, BD, DO, IR, TB, PA, VI, FC, LA, GP, TA,
				pieces1, pieces2, pieces3, pieces4, pieces5, loyer, budget_min, budget_max, surface_min, surface_max,
				commune1, commune2, commune3, type, ville, pieces, id_alerte, LC);
		// Returns the new autoincrement _id, or -1 when the insert fails, for example when date,
		// url or id_alerte is null.
		return database.insert(DATABASE_TABLE, null, initialValues);
	}

	// Modify a saved search
	public boolean updateRecherchefavorie(long rowId, String date, String url, String AP, String MI, String BD,
			String DO, String IR, String TB, String PA, String VI, String FC, String LA, String GP, String TA,
			String pieces1, String pieces2, String pieces3, String pieces4, String pieces5, String loyer,
			String budget_min, String budget_max, String surface_min, String surface_max, String commune1,
			String commune2, String commune3, String type, String ville, String pieces, String id_alerte, String LC) {
		// This repeats createContentValues inline, so both must be edited together when a column
		// is added or renamed.
		ContentValues updateValues = new ContentValues();
		updateValues.put(KEY_DATE, date);
		updateValues.put(KEY_URL, url);
		updateValues.put(KEY_AP, AP);
		updateValues.put(KEY_MI, MI);
		updateValues.put(KEY_BD, BD);
		updateValues.put(KEY_DO, DO);
		updateValues.put(KEY_IR, IR);
		updateValues.put(KEY_TB, TB);
		updateValues.put(KEY_PA, PA);
		updateValues.put(KEY_VI, VI);
		updateValues.put(KEY_FC, FC);
		updateValues.put(KEY_LA, LA);
		updateValues.put(KEY_GP, GP);
		updateValues.put(KEY_TA, TA);
		updateValues.put(KEY_PIECES1, pieces1);
		updateValues.put(KEY_PIECES2, pieces2);
		updateValues.put(KEY_PIECES3, pieces3);
		updateValues.put(KEY_PIECES4, pieces4);
		updateValues.put(KEY_PIECES5, pieces5);
		updateValues.put(KEY_LOYER, loyer);
		updateValues.put(KEY_BUDGET_MIN, budget_min);
		updateValues.put(KEY_BUDGET_MAX, budget_max);
		updateValues.put(KEY_SURFACE_MIN, surface_min);
		updateValues.put(KEY_SURFACE_MAX, surface_max);
		updateValues.put(KEY_COMMUNE1, commune1);
		updateValues.put(KEY_COMMUNE2, commune2);
		updateValues.put(KEY_COMMUNE3, commune3);
		updateValues.put(KEY_TYPE, type);
		updateValues.put(KEY_VILLE, ville);
		updateValues.put(KEY_PIECES, pieces);
		updateValues.put(KEY_ID_ALERTE, id_alerte);
		updateValues.put(KEY_LC, LC);
		// All 32 columns are overwritten, so a caller changing one field must pass the current
		// values for the rest. It returns true only when a row with that _id existed and was
		// updated.
		return database.update(DATABASE_TABLE, updateValues, KEY_ROWID + "=" + rowId, null) > 0;
	}

}
