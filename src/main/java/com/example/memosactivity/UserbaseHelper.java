/*
 * Creates the schema for registered accounts: a users table pairing each user name with its
 * password, both stored as text.
 */
package com.example.memosactivity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

//用户数据库，users表保存注册的用户名和密码
public class UserbaseHelper extends SQLiteOpenHelper {

	public UserbaseHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// User names are not unique in the schema; the register test shows the app rejects a
		// repeated name before inserting, so one row per name remains.
		db.execSQL("create table users (user text, password text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
