package com.example.memosactivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edits one memo's text, which arrives with its time in the "date" and "memos" extras, then opens
 * JumpActivity after saving.
 */
public class RenewActivity extends Activity {
EditText memosedit=null;//需要修改的内容
	private Cursor cursor=null;//cursor对象
 DatabaseHelper mydatabase=new DatabaseHelper(RenewActivity.this, "memos", null, 1);
 private String date=null;//需要重写的时间
 private String oldMemos=null;//原记事内容
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renew);
		//初始化视图
		TextView timeshow=(TextView)findViewById(R.id.textView11);
		memosedit=(EditText)findViewById(R.id.editText13);
		Intent intent=this.getIntent();
		Bundle bundle=intent.getExtras();
		// getExtras() returns null when the starting intent carries no extras, so this activity
		// must be started with both keys set.
		date=bundle.getString("date");//得到时间
		oldMemos=bundle.getString("memos");
		memosedit.setText(oldMemos);
		timeshow.setText(date);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		//重写记事
		case R.id.action_sava:
			String newMemostext = memosedit.getText().toString();//得到新记事内容
			// The user, the time and the old text pick out the one memo to rewrite.
			insertAndUpdateData(mydatabase,MainActivity.userofall,newMemostext,oldMemos);//执行update操作
			Intent intent=new Intent(RenewActivity.this,JumpActivity.class);//跳转到JumpActivity
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	//公用提示函数
	public void Toastshow(String string){
		Toast.makeText(RenewActivity.this, string, Toast.LENGTH_SHORT).show();
	}
	//更新操作
    public void insertAndUpdateData(DatabaseHelper myHelper,String user,String newMemostext,String oldMemostext){
    	SQLiteDatabase updatedatebase=myHelper.getWritableDatabase();
    	// Bound arguments keep quotes in memo text from breaking the statement; when nothing
    	// matches, no row changes and no error is raised.
    	updatedatebase.execSQL("update memos set memostext=? where user=? and date=? and memostext=?", new Object[]{newMemostext, user, date, oldMemostext});//更新操作
   	 	updatedatebase.close();
    }
	public void OnCenterItemClick(int i) {
	}

}
