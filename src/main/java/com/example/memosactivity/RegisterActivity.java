/*
 * Registration screen. The register button checks the "users" table for the typed name and shows a
 * toast if the name is taken. Otherwise it inserts the name and password and returns to
 * MainActivity, the login screen. The other button returns to that screen without touching the
 * database. cuisorselect fills the cursor field, which the click handler reads and then closes.
 */
package com.example.memosactivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class RegisterActivity extends Activity {

	private Cursor cursor=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		//声明控件
		TextView t4 = (TextView) findViewById(R.id.textView4);
		TextView t5 = (TextView) findViewById(R.id.textView5);
		TextView t6 = (TextView) findViewById(R.id.textView6);
		TextView t7 = (TextView) findViewById(R.id.textView7);
		final EditText user = (EditText) findViewById(R.id.editText3);
		final EditText password = (EditText) findViewById(R.id.editText4);
		Button register= (Button) findViewById(R.id.button3);
		Button backmain= (Button) findViewById(R.id.button4);
		
		//声明数据库
		final UserbaseHelper myuserbase = new UserbaseHelper(this, "users", null, 1);
		
		//注册的按钮监听
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//name与pw获取输入框的内容
				String userbasename = user.getText().toString();
				String userbasepw = password.getText().toString();
				//查询user表里是否已经含有该用户，有则提示已存在
				cuisorselect(myuserbase,userbasename);
				// Any row with this exact name counts as taken, whatever its password.
				if (cursor.moveToNext())
				{
					Toastshow("该用户已存在");
				}
				//查询不到，则插入新用户，然后跳转到登录界面
				else
				{
					// The password is stored exactly as typed, and an empty name is accepted as
					// long as no row already has an empty name.
					insertAndUpdateData(myuserbase, userbasename, userbasepw);
					Toastshow("成功注册");
					Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
					startActivity(intent);
				}
				// Closed on both branches, after the existence check.
				cursor.close();
			}
			
		});
		//返回登录界面按键监听
		backmain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
				startActivity(intent);
			}
			
		});
	}
	    
	//从user表里查询是否含有给定输入的用户名
	public void cuisorselect(UserbaseHelper myHelper,String user) {
		SQLiteDatabase mydatebase=myHelper.getWritableDatabase();
		// Returns every column of rows whose user equals the given name; the caller only tests
		// whether a first row exists.
		cursor=mydatebase.rawQuery("select * from users where user=? " , new String[] { String.valueOf(user) });
	}
    
	//用于弹窗提示
	public void Toastshow(String context) {
		Toast.makeText(this, context, Toast.LENGTH_SHORT).show();
	}
    
	//插入新的用户和密码到user数据表
	public void insertAndUpdateData(UserbaseHelper myHelper,String user,String password) {
	
		SQLiteDatabase db = myHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user", user);
		values.put("password", password);
		// Throws an SQLException on failure rather than returning -1, so a failed insert never
		// reaches the success toast.
		db.insertOrThrow("users", null, values);
		values.clear();
		db.close();
	}

}
