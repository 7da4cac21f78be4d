/*
 * Creates the memo database schema: one memos table whose rows hold the owning user name, the memo
 * text and its date string, all stored as text.
 */
package com.example.memosactivity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

//备忘录数据库，memos表保存每个用户的备忘录内容和时间
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// There is no key or unique constraint, so two identical memos for one user are kept as
		// two rows; SQLiteOpenHelper runs this only when the database has no schema yet.
		db.execSQL("create table memos (user text, memostext text, date text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
