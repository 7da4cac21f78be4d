/*
 * Immutable value for one memo row's three text columns; MyAdapter builds one per displayed row
 * from the cursor.
 */
package com.example.memosactivity;

//一条备忘录：所属用户、内容和时间
public class Memos {

	private final String user;
	private final String memostext;
	private final String date;

	public Memos(String user, String memostext, String date) {
		this.user = user;
		this.memostext = memostext;
		this.date = date;
	}

	public String getUser() {
		return user;
	}

	public String getMemostext() {
		return memostext;
	}

	public String getDate() {
		return date;
	}
}
