/*
 * SQLiteOpenHelper for the database file that holds one table, annoncesfavorie, where each row has
 * an autoincrement _id and a non-null id_annonce text. onCreate builds the table, and any version
 * change drops it and builds it again empty.
 */
package com.mitenia.gic.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "delemarche_data";
	/**
	 * Raising this number makes Android call onUpgrade on devices that already have the file,
	 * which clears every stored row.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * Column names come from DBaseAdapter's constants, so renaming one affects only files created
	 * afterwards unless the version is also raised.
	 */
	private static final String DATABASE_CREATE = "create table "
			+ "annoncesfavorie" + " (" + DBaseAdapter.KEY_ROWID
			+ " integer primary key autoincrement, "

			+ DBaseAdapter.KEY_ANNONCE_ID + " text not null" + ");";

	public DBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DBase.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// IF EXISTS keeps the drop from failing when the table is absent.
		db.execSQL("DROP TABLE IF EXISTS " + "annoncesfavorie");
		onCreate(db);
	}

}
