/*
 * Creates the schema for remembered logins: a remen table pairing a user name with its password,
 * both stored as text.
 */
package com.example.memosactivity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

//记住密码数据库，remen表保存最近一次记住的用户名和密码
public class RemenbaseHelper extends SQLiteOpenHelper {

	public RemenbaseHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The schema does not limit this table to one row; the account test expects a checked
		// login to leave exactly one matching row and an unchecked one to leave none.
		db.execSQL("create table remen (user text, password text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
