/*
 * Searches the signed-in user's memos for text typed in the search box and lists the matches.
 * Choosing the search menu item reads the box, runs a LIKE query that replaces the shared cursor
 * field, then wraps that cursor in a new adapter for the list.
 */
package com.example.memosactivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

public class SearchActivity extends Activity {
	private EditText topBar;//搜索框
	private ListView lv;//listview控制器
	 DatabaseHelper mydatebase=new DatabaseHelper(SearchActivity.this,"memos",null,1);//数据库对象
	private Cursor cursor=null;//cursor对象
	private MyAdapter myAdapter;
	String searchtext=null;//搜索框内文字
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchs);
		//初始化
		topBar=(EditText)findViewById(R.id.editText21);
		lv=(ListView)findViewById(R.id.listView3);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sear, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		//搜索记事
		case R.id.action_search:
			 searchtext=topBar.getText().toString();//搜索框的文字
			 // The query must run first, because the adapter is built from whatever cursor it
			 // leaves in the field.
			 cuisorselect(mydatebase, searchtext);//调用搜索函数
		     myAdapter=new MyAdapter(SearchActivity.this, cursor);//添加适配器
		     lv.setAdapter(myAdapter);
			 Intent intent2=new Intent();
			 intent2.setClass(SearchActivity.this, MainActivity.class);
			return true;
	
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	//搜索函数
    public void cuisorselect(DatabaseHelper myHelper,String searchtext){
    	SQLiteDatabase mydatebase=myHelper.getWritableDatabase();
   	 	if (cursor != null) {
   	 		cursor.close();//关闭上一次搜索的cursor
   	 	}
   	 	// Percent signs on both sides match the text anywhere in a memo, so an empty box becomes
   	 	// "%%" and returns all of that user's memos.
   	 	cursor=mydatebase.rawQuery("select * from memos where user=? and memostext like ?", new String[]{String.valueOf(MainActivity.userofall), "%"+searchtext+"%"});
    }
 
	public void OnCenterItemClick(int i) {
	}

}
