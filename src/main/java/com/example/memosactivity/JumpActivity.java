/*
 * Lists the logged-in user's memos from the "memos" table and offers actions on them. Tapping a
 * row opens RenewActivity with that memo's text and date, and a long press asks whether to delete
 * that one memo. The three bottom tabs open MemoActivity, open SearchActivity, or ask whether to
 * clear all of the user's memos. onCreate calls bindView, which runs cuisorselect to fill the
 * cursor field before MyAdapter is built on it, and that cursor stays open until onDestroy. The
 * user name comes from the static MainActivity.userofall, so the login screen must set it first.
 * After each delete a new JumpActivity is started, whose bindView queries again and so shows the
 * updated list.
 */
package com.example.memosactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class JumpActivity extends Activity implements View.OnClickListener {


	/**
	 * Memo last picked by a tap or a long press, which is the one the delete dialog removes; it
	 * stays null until a row has been chosen.
	 */
	Memos memos=null;
	/**
	 * Starts false and becomes true on the first long press on a valid row; it is then returned
	 * for every later press, including presses on an invalid row id.
	 */
	Boolean longClickHandled=false;
	
	/**
	 * Helper for the "memos" database at version 1, built during field initialisation with this
	 * activity as its context; the query and both delete methods share it.
	 */
	DatabaseHelper mydatebase=new DatabaseHelper(this, "memos", null, 1);
	/**
	 * Result of cuisorselect, which bindView hands to MyAdapter and onDestroy closes.
	 */
	private Cursor cursor=null;
    /** 新建，查询，清空 */
    private TextView tabmemo, tabcheck, tabdelete;
    private TextView  topBar;
    /** 显示的容器 */
    private FrameLayout ly_content;
    //界面主体列表
    private ListView lv;
    private MyAdapter myAdapter;

    private   FragmentManager fragmentManager;
    /**
     * Placeholder fragments, one per tab, created lazily in onClick; each is added to
     * fragment_container once and afterwards is only hidden or shown.
     */
    private Fragment f1, f2, f3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Activityd的自带标题栏
        setContentView(R.layout.activity_jump);
        bindView();
        
        
        /*
         * 以下是监听器
         */
        
        //内容视图长按，跳出提示框
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				 // Returning the flag rather than false means that, once a long press has been
				 // handled, a press on an invalid row is still reported as consumed.
				 if (id==AdapterView.INVALID_ROW_ID)
				 {
					 return longClickHandled;
				 }
				 else
				 {
					 // The row id, not the list position, is narrowed to int and used as the index
					 // passed to the adapter's getItem.
					 int realPosition=(int) id;
					 memos=(Memos) myAdapter.getItem(realPosition);
					 Alerdialogshow(memos);
					 longClickHandled=true;
					 return longClickHandled;	 
				 }
			}
			
		});
		
		//内容视图单击，跳出修改界面
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Taps on an invalid row id do nothing.
				if (id==AdapterView.INVALID_ROW_ID)
                {
                }
                else
                {
                	int realPosition=(int) id;
                	memos=(Memos) myAdapter.getItem(realPosition);
                	Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// RenewActivity receives only the memo text and date, under the keys "memos"
					// and "date"; the user is not passed.
					bundle.putString("memos", memos.getMemostext());
					bundle.putString("date", memos.getDate());
					intent.putExtras(bundle);
					intent.setClass(JumpActivity.this, RenewActivity.class);
					startActivity(intent);
                }
			}
			
		});
		
    }

    /**
     * 这里获得界面控件id
     */
    private void bindView() {
    	tabmemo = (TextView) findViewById(R.id.txt_memo);
    	tabcheck = (TextView) findViewById(R.id.txt_check);
    	tabdelete = (TextView) findViewById(R.id.txt_delete);
    	topBar = (TextView) findViewById(R.id.txt_top);
        ly_content = (FrameLayout) findViewById(R.id.fragment_container);
        lv=(ListView) findViewById(R.id.listView1);
        //数据库检索所有符合条件的备忘录
        cuisorselect(mydatebase);
        //topBar初始化
        topBar.setText("用户："+MainActivity.userofall);
        
        tabmemo.setOnClickListener(this);
        tabcheck.setOnClickListener(this);
        tabdelete.setOnClickListener(this);
        // cuisorselect has to run before this line, because MyAdapter is given the cursor field,
        // which stays null until the query sets it.
        myAdapter=new MyAdapter(this, cursor);
        lv.setAdapter(myAdapter);
    }



    /**
     * 设置被选中的效果
     */
    public void selected() {
    	// Clears the selected state on all three tabs so that onClick can then mark just the
    	// tapped one.
    	tabmemo.setSelected(false);
    	tabcheck.setSelected(false);
    	tabdelete.setSelected(false);

    }


    /**
     * 隐藏所有的Fragment
     * 
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (f1 != null) {
            transaction.hide(f1);
        }
        if (f2 != null) {
            transaction.hide(f2);
        }
        if (f3 != null) {
            transaction.hide(f3);
        }

    }

    @Override
    public void onClick(View v) {
        // Each tab click hides every existing fragment, then adds or shows the tapped tab's
        // fragment, and commits once at the end; the commit also happens when the view id matches
        // no case.
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        hideAllFragment(transaction);
        switch (v.getId()) {
        case R.id.txt_memo:
        	//管理菜单为跳到新建备忘录界面
            selected();
            tabmemo.setSelected(true);
            //监测是否加入过一个临时fragment
            if (f1 == null) {
                /*
                 * 如果Fragment为空，则创建一个并添加到界面上
                 */
                f1 = new Fragment();
                transaction.add(R.id.fragment_container, f1);
            } else {
                /*
                 * 如果Fragment不为空，则直接将它显示出来
                 */
                transaction.show(f1);
            }
            // Besides the fragment change on this screen, the tab launches MemoActivity to write a
            // new memo.
            Intent intent0 = new Intent(this, MemoActivity.class);// 另一个Activity
            startActivity(intent0);
            break;
        case R.id.txt_check:
        	//查询菜单为跳到备忘录检索界面
            selected();
            tabcheck.setSelected(true);
            if (f2 == null) {
                /*
                 * 如果Fragment为空，则创建一个并添加到界面上
                 */
                f2 = new Fragment();
                transaction.add(R.id.fragment_container, f2);
            } else {
                /*
                 * 如果Fragment不为空，则直接将它显示出来
                 */
                transaction.show(f2);
            }
            Intent intent1 = new Intent(this, SearchActivity.class);// 另一个Activity
            startActivity(intent1);
            break;
        case R.id.txt_delete:
        	//清理菜单为跳到清空数据界面
            selected();
            tabdelete.setSelected(true);
            if (f3 == null) {
                /*
                 * 如果Fragment为空，则创建一个并添加到界面上
                 */
                f3 = new Fragment();
                transaction.add(R.id.fragment_container, f3);
            } else {
                /*
                 * 如果Fragment不为空，则直接将它显示出来
                 */
                transaction.show(f3);
            }
            // Asks for confirmation before clearing. The memos field is passed along, but the
            // clear query filters only by the logged-in user.
            ClearAlerdialogshow(memos);
            break;
        }
        transaction.commit();

    }


    /**
     * 查询操作,查询所有符合登陆用户的备忘录数据
     * 
     * @param myHelper
     */
	public void cuisorselect(DatabaseHelper myHelper) {
		SQLiteDatabase mydatebase=myHelper.getWritableDatabase();
		// Selects every column of all memos whose user column equals MainActivity.userofall;
		// String.valueOf turns a null user into the text "null" rather than passing null as the
		// argument.
		cursor=mydatebase.rawQuery("select * from memos where user=? "  , new String[] { String.valueOf(MainActivity.userofall) });
	
	}

	//列表界面销毁时释放cursor
	@Override
	protected void onDestroy() {
		// Closes the cursor opened by bindView; the adapter reads from this same cursor, so it
		// must not be used after this point.
		cursor.close();
		super.onDestroy();
	}

	//长按备忘录提示框，是否删除该条备忘录
	public boolean Alerdialogshow(Memos memos) {
		 new AlertDialog.Builder(this)
		 .setTitle("备忘录")
		 .setMessage("确定删除吗？如果按下‘删除’，本条内容将会彻底删除")
		 .setPositiveButton("删除", new DialogInterface.OnClickListener() {
		  //点击事件
		  @Override
		  public void onClick(DialogInterface dialog, 
		    int which) {
			  // Deletes the chosen memo, then starts a new JumpActivity whose onCreate queries the
			  // table again, which gives a refreshed list.
			  deleteAndUpdateData(mydatebase,memos);
				Intent intent = new Intent();
				intent.setClass(JumpActivity.this, JumpActivity.class);
				startActivity(intent);
		  }
		 }).setNegativeButton("取消", 
		 //点击事件
		 new DialogInterface.OnClickListener() {
		  @Override
		  public void onClick(DialogInterface dialog,
		    int which) {
		   //添加取消事件
			  dialog.cancel();
		  }})
		 .show();
		 return true;
	}

	//点击清理备忘录提示框
	public boolean ClearAlerdialogshow(Memos memos) {
		 new AlertDialog.Builder(this)
		 .setTitle("警告")
		 .setMessage("确定清空所有备忘录吗？如果按下‘清空’，所有备忘录将会彻底删除")
		 .setPositiveButton("清空", new DialogInterface.OnClickListener() {
		  //点击事件
		  @Override
		  public void onClick(DialogInterface dialog, 
		    int which) {
			  // Removes all of the current user's memos, then restarts this screen in the same way
			  // as a single delete, so the list comes back empty.
			  ClearAndUpdateData(mydatebase,memos);
			//返回主页面  
			Intent intent = new Intent();
			intent.setClass(JumpActivity.this, JumpActivity.class);
			startActivity(intent);
		  }
		 }).setNegativeButton("取消", 
		 //点击事件
		 new DialogInterface.OnClickListener() {
		  @Override
		  public void onClick(DialogInterface dialog,
		    int which) {
			  //添加取消事件
			  dialog.cancel();
		  }})
		 .show();
		 return true;
	}

	//清空对应用户的所有备忘录 ，删除操作
	public void ClearAndUpdateData(DatabaseHelper myHelper,Memos memos) {
			
			SQLiteDatabase db = myHelper.getWritableDatabase();
			
			// Deletes every row whose user equals MainActivity.userofall; the memos parameter
			// plays no part.
			db.execSQL("delete from memos where user=?", new Object[] { String.valueOf(MainActivity.userofall) });
		}

    //单个删除备忘录
	public void deleteAndUpdateData(DatabaseHelper myHelper,Memos memos) {
		
		SQLiteDatabase db = myHelper.getWritableDatabase();
		
		// Matches on user, text and date together, so if two memos share all three values, one
		// long press removes both.
		db.execSQL("delete from memos where user=? and memostext=? and date=? ", new Object[] { memos.getUser(), memos.getMemostext(), memos.getDate() });
	}


    //退出提示框
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
	      
	    if((keyCode == KeyEvent.KEYCODE_BACK)) {   
	      
	        // Back is intercepted. Confirming starts MainActivity, the login screen, and
	        // cancelling only closes the dialog; because true is returned before the user chooses,
	        // the default back handling never runs.
	        new AlertDialog.Builder(this).setTitle("备忘录").setMessage("确定退出吗？如果按下‘确定’，将注销账号重新登录").setPositiveButton("确定",   
	            new DialogInterface.OnClickListener() {   
	              
	                public void onClick(DialogInterface dialog,   
	                        int which) {   
	                	Intent intent = new Intent();
	    				intent.setClass(JumpActivity.this,MainActivity.class);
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
	        // Keys other than back keep their default behaviour.
	        return super.onKeyDown(keyCode, event);   
	    }   
	} 

}
