/*
 * Login screen backed by two SQLite databases: "users" holds registered name and password pairs,
 * and "remen" holds the pair saved by the remember-password option. On start it reads "remen" and,
 * if a row exists, fills in both fields and ticks the checkbox. The login button looks up the
 * typed pair in "users". On a match it stores the name in the static userofall, which JumpActivity
 * and MemoActivity read, rewrites or clears "remen" according to the checkbox, and opens
 * JumpActivity; otherwise it shows an error toast.
 */
package com.example.memosactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	/**
	 * Name of the logged-in user, shared across activities; it is set only after a successful
	 * login and is null before that.
	 */
	public static String userofall = null;
	/**
	 * Holds the result of the login lookup made by cuisorselect; the click handler closes it after
	 * checking for a match.
	 */
	private Cursor cursor = null;
	/**
	 * Holds the result of reading "remen" through cuisorcheck; each caller closes it after testing
	 * for a row.
	 */
	private Cursor cursor1 = null;
	/**
	 * Mirrors the checkbox: it is first set from whether a saved login exists, then updated by the
	 * checkbox listener.
	 */
	Boolean ischecks = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		/* 变量声明 */
		// 声明控件
		CheckBox checkbox = (CheckBox) findViewById(R.id.checkBox1);
		TextView t1 = (TextView) findViewById(R.id.textView1);
		TextView t2 = (TextView) findViewById(R.id.textView2);
		TextView t3 = (TextView) findViewById(R.id.textView3);
		final EditText user = (EditText) findViewById(R.id.editText1);
		final EditText password = (EditText) findViewById(R.id.editText2);
		Button login = (Button) findViewById(R.id.button1);
		Button register = (Button) findViewById(R.id.button2);

		// 声明数据库
		final UserbaseHelper myuserbase = new UserbaseHelper(this, "users", null, 1);
		final RemenbaseHelper remenbase=new RemenbaseHelper(this, "remen", null, 1);
		// 查询登录信息
		cuisorcheck(remenbase);
		// 检查是否记住密码
		if (cursor1.moveToNext())
		{
			ischecks=true;
		}
		else
		{
			ischecks=false;
		}
		// 检查到有，如果记住密码则用户名密码已显示不需要输入
		if (ischecks) {
			// moveToNext has already placed the cursor on the first row, so the saved pair is read
			// from that row.
			user.setText(cursor1.getString(cursor1.getColumnIndexOrThrow("user")));
			password.setText(cursor1.getString(cursor1.getColumnIndexOrThrow("password")));
			checkbox.setChecked(ischecks);
		}
		// 如果没记住密码则显示空
		else {
			user.setText("");
			password.setText("");
		}
		// Closed here and reopened by cuisorcheck inside the login handler.
		cursor1.close();

		/* 监听器 */
		// 记住密码checkbox监听
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					ischecks=true;
				} else {
					ischecks=false;
					
				}
			}

		});
		
   
		
		// 登录button监听
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//获取EditText中的用户名和密码内容
				String userbasename = user.getText().toString();
				String userbasepw = password.getText().toString();
				//数据库搜索登录信息
				cuisorselect(myuserbase,userbasename,userbasepw);
				//搜索到跳到主页
				if (cursor.moveToNext())
				{
					//保存全局用户名信息
					userofall=userbasename;
					//记住密码选中则先检查remen库如果有数据则清空后再加入现在的账号密码
					if(ischecks)
					{
						// Any earlier saved row is deleted before the insert, so "remen" ends up
						// holding only the pair that just logged in.
						cuisorcheck(remenbase);
					if(cursor1.moveToNext())
					{
						deletecheck(remenbase);
					}
					cursor1.close();
					UpdateRemen(remenbase,userbasename,userbasepw);
					}
					//记住密码未选则直接清空remen库的数据
					else
					{
					// With the box unticked, every saved pair is removed, so the next start shows
					// empty fields.
					deletecheck(remenbase);
					}
					//跳转界面
					Intent intent = new Intent(MainActivity.this,
							JumpActivity.class);
					startActivity(intent);
				}
				//搜索不到显示账号信息错误
				else
				{
					Toastshow("用户名或者密码不正确");
				}
				// Closed on both branches, once the match has been checked.
				cursor.close();
			}

		});
     
		
		//注册按钮监听，跳到注册界面
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,RegisterActivity.class);
				startActivity(intent);
			}
			
		});
	}

	//查询记住密码数据库，检查关于登录信息的表里是否为空
	public void cuisorcheck(RemenbaseHelper myHelper) {
		SQLiteDatabase mydatebase=myHelper.getWritableDatabase();
		// Reads every row of "remen"; callers only test whether a row exists and read the first
		// one.
		cursor1=mydatebase.rawQuery("select * from remen", null);
	}
   
	//更新记住密码数据库数据，找到即登录成功与输入参数一致的，然后更新到记住密码数据库
	public void UpdateRemen(RemenbaseHelper myHelper,String user,String password) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user", user);
		values.put("password", password);
		// insertOrThrow raises an SQLException when the insert fails, instead of returning -1.
		db.insertOrThrow("remen", null, values);
		values.clear();
		db.close();
	}

    //查询保存的用户名和密码 是否一致登录信息
	public void cuisorselect(UserbaseHelper myHelper,String user,String password) {
		SQLiteDatabase mydatebase=myHelper.getWritableDatabase();
		// A row comes back only when both the user and the password equal the typed text exactly;
		// an empty name matches only a stored empty name.
		cursor=mydatebase.rawQuery("select * from users where user=? and password=? " , new String[] { String.valueOf(user), String.valueOf(password) });
	}

	//显示提示消息的弹窗
	public void Toastshow(String context) {
	    Toast.makeText(this, context, Toast.LENGTH_SHORT).show();
	}
   //按下退出当前activity的事件监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
	      
	    if((keyCode == KeyEvent.KEYCODE_BACK)) {   
	      
	        new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？").setPositiveButton("确定",   
	            new DialogInterface.OnClickListener() {   
	              
	                public void onClick(DialogInterface dialog,   
	                        int which) {   
	                         // Confirming back sends the user to the home screen through the
	                         // launcher intent, rather than finishing this activity.
	                         Intent intent=new Intent(Intent.ACTION_MAIN);      
	                         intent.addCategory(Intent.CATEGORY_HOME);      
	                         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      
	                        startActivity(intent);      
	                }   
	            }).setNegativeButton("取消",   
	            new DialogInterface.OnClickListener() {   
	                public void onClick(DialogInterface dialog, int which) {   
	                    dialog.cancel();   
	                }   
	            }).show();   
	              
	        return true;   
	    } else {   
	        return super.onKeyDown(keyCode, event);   
	    }   
	}

	//删除Remen数据表的数据
	public void deletecheck(RemenbaseHelper myHelper) {
		SQLiteDatabase db=myHelper.getWritableDatabase();
		// The always-true condition deletes all rows of "remen".
		db.execSQL("delete from remen where 1=1 ");
	}
}
