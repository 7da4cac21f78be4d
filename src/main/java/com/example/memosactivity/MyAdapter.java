/*
 * Adapts a memos cursor to a list view. The row count comes straight from the cursor. Each row is
 * read by moving the one shared cursor to its position and copying its columns into a Memos
 * object. That object's text and date then fill the inflated item layout.
 */
package com.example.memosactivity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

//备忘录列表适配器，每行显示cursor中一条备忘录的内容和时间
public class MyAdapter extends BaseAdapter {

	private final Context context;
	private final Cursor cursor;

	public MyAdapter(Context context, Cursor cursor) {
		this.context = context;
		this.cursor = cursor;
	}

	@Override
	public int getCount() {
		return cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		// This moves the cursor that every call shares, so the reads below must follow at once; a
		// position outside 0 to count minus one makes the move fail, and the getString calls then
		// throw.
		cursor.moveToPosition(position);
		return new Memos(cursor.getString(cursor.getColumnIndexOrThrow("user")),
				cursor.getString(cursor.getColumnIndexOrThrow("memostext")),
				cursor.getString(cursor.getColumnIndexOrThrow("date")));
	}

	//JumpActivity把点击的id当作位置使用，所以id就是位置
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row view the list passes in and inflates only when there is none.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_item, parent, false);
		}
		Memos memos = (Memos) getItem(position);
		((TextView) convertView.findViewById(R.id.memostext)).setText(memos.getMemostext());
		((TextView) convertView.findViewById(R.id.date)).setText(memos.getDate());
		return convertView;
	}
}
