/*
 * Screen for writing a new memo. onCreate shows a timestamp built from the current time. The save
 * menu item inserts the text box contents, that timestamp and MainActivity.userofall into the
 * "memos" table, then opens JumpActivity. The date is fixed when the screen is created, so a memo
 * saved minutes later still carries the time the screen opened.
 */
package com.example.memosactivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class MemoActivity extends Activity {
    
	EditText memosedit=null;
	private Cursor cursor=null;
	/**
	 * Same database name and version as in JumpActivity, so rows inserted here show up in that
	 * list.
	 */
	DatabaseHelper mydatabase=new DatabaseHelper(this, "memos", null, 1);
	private String date = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memo);
		//声明变量与控件
		TextView tv10 = (TextView) findViewById(R.id.textView10);
		memosedit=(EditText)findViewById(R.id.editText12);
		//获取本地时间并转换格式形成字符
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日    HH:mm:ss     ");       
        // The formatted string, including its unit characters and trailing spaces, is stored as
        // the memo's date, and JumpActivity later matches on it exactly to delete a memo.
        Date  curDate  =   new Date(System.currentTimeMillis());//获取当前时间       
        date = formatter.format(curDate);
		//备忘录edittext内容
        String memos=memosedit.getText().toString();
        //设置时间框内容为系统时间
		tv10.setText(date);
	}

	//菜单设置
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
    //菜单的按钮对应监听设置
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch(id)
		{
		// Saves whatever the box holds at this moment, including empty text.
		case R.id.action_sava:
			//监听器，监听editText内容，点击后保存该edittext内容到数据库的该用户下
			String memostext=memosedit.getText().toString();
			insertAndUpdateData(mydatabase,MainActivity.userofall, memostext, date);
			//跳转界面
			Intent intent = new Intent(this,JumpActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
    
	public void OnCenterItemClick(int position) {
		
	}
	
	//显示提示消息框
	public void Toastshow(String context) {
		Toast.makeText(this, context, Toast.LENGTH_SHORT).show();
	}

	// 新建备忘录的保存即插入到数据库
	public void insertAndUpdateData(DatabaseHelper myHelper,String user,String memostext,String date) {
		
		SQLiteDatabase db = myHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user", user);
		values.put("memostext", memostext);
		values.put("date", date);
		// Throws an SQLException if the insert fails.
		db.insertOrThrow("memos", null, values);
		values.clear();
		db.close();
	}
}
