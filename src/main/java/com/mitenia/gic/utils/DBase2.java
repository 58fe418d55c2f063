/*
 * Opens and versions a second SQLite file, separate from the one DBase manages, holding one
 * recherchefavorie table whose column names all come from DBaseAdapter2's constants. onCreate
 * builds that table, and onUpgrade drops it and builds it again, so every saved row is lost
 * whenever DATABASE_VERSION rises. DBaseAdapter2 creates this helper in its open method and closes
 * it in close.
 */
package com.mitenia.gic.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBase2 extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "delemarche_data1";
	/**
	 * onCreate runs only when the file does not exist yet, so any schema change in DATABASE_CREATE
	 * reaches existing installs only after this number is raised.
	 */
	private static final int DATABASE_VERSION = 4;

	/**
	 * Only date, url and id_alerte are NOT NULL, so an insert that passes null for any of those
	 * three fails, while every other column accepts null. A column added here is not read or
	 * written until DBaseAdapter2 also adds it to its projections and ContentValues.
	 */
	private static final String DATABASE_CREATE = "create table " + "recherchefavorie" + " (" + DBaseAdapter2.KEY_ROWID
			+ " integer primary key autoincrement, "

			+ DBaseAdapter2.KEY_DATE + " text not null, "// date
			+ DBaseAdapter2.KEY_URL + " text not null, "// url
			+ DBaseAdapter2.KEY_AP + " text, "// AP
			+ DBaseAdapter2.KEY_MI + " text, "// MI
			+ DBaseAdapter2.KEY_BD + " text, "// BD
			+ DBaseAdapter2.KEY_DO + " text, "// DO
			+ DBaseAdapter2.KEY_IR + " text, "// IR
			+ DBaseAdapter2.KEY_TB + " text, "// TB
			+ DBaseAdapter2.KEY_PA + " text, "// PA
			+ DBaseAdapter2.KEY_VI + " text, "// VI
			+ DBaseAdapter2.KEY_FC + " text, "// FC
			+ DBaseAdapter2.KEY_LA + " text, "// LA
			+ DBaseAdapter2.KEY_GP + " text, "// GP
			+ DBaseAdapter2.KEY_TA + " text, "// TA
			+ DBaseAdapter2.KEY_PIECES1 + " text, "// pieces1
			+ DBaseAdapter2.KEY_PIECES2 + " text, "// pieces2
			+ DBaseAdapter2.KEY_PIECES3 + " text, "// pieces3
			+ DBaseAdapter2.KEY_PIECES4 + " text, "// pieces4
			+ DBaseAdapter2.KEY_PIECES5 + " text, "// pieces5
			+ DBaseAdapter2.KEY_LOYER + " text, "// loyer
			+ DBaseAdapter2.KEY_BUDGET_MIN + " text, "// budget_min
			+ DBaseAdapter2.KEY_BUDGET_MAX + " text, "// budget_max
			+ DBaseAdapter2.KEY_SURFACE_MIN + " text, "// surface_min
			+ DBaseAdapter2.KEY_SURFACE_MAX + " text, "// surface_max
			+ DBaseAdapter2.KEY_COMMUNE1 + " text, "// commune1
			+ DBaseAdapter2.KEY_COMMUNE2 + " text, "// commune2
			+ DBaseAdapter2.KEY_COMMUNE3 + " text, "// commune3
			+ DBaseAdapter2.KEY_TYPE + " text, "// type
			+ DBaseAdapter2.KEY_VILLE + " text, "// ville
			+ DBaseAdapter2.KEY_PIECES + " text, " // pieces
			+ DBaseAdapter2.KEY_ID_ALERTE + " text not null, "// id_alerte
			+ DBaseAdapter2.KEY_LC + " text" // LC

			+ ");";

	public DBase2(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DBase.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// Dropping and recreating takes the new schema whole from DATABASE_CREATE instead of
		// altering the old table, and existing rows are not kept.
		db.execSQL("DROP TABLE IF EXISTS " + "recherchefavorie");
		onCreate(db);
	}

}
