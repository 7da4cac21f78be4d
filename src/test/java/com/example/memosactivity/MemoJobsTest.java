/*
 * Exercises listing, adding, editing, deleting, clearing and searching memos for one logged-in
 * user. Another user's memo sits in the same table, so each test also checks that bob's row is
 * hidden or survives. The setup leaves list as amy's memo screen after her two memos are saved.
 * rows reads the memos database to confirm that the screens match the stored data.
 */
package com.example.memosactivity;

import static com.example.memosactivity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoJobsTest {

	private final DatabaseHelper memos = new DatabaseHelper(RuntimeEnvironment.getApplication(), "memos", null, 1);
	private JumpActivity list;

	/** Bob keeps one memo; Amy, logged in last, keeps two, one with the same text as Bob's. */
	@Before
	public void twoUsersWithMemos() {
		register("bob", "pw2");
		addMemo(login("bob", "pw2"), "call mom");
		register("amy", "pw1");
		// Each addMemo returns the freshly started list, so chaining leaves list on the screen
		// reached after the second save.
		list = addMemo(addMemo(login("amy", "pw1"), "buy milk"), "call mom");
	}

	@Test
	public void listShowsOnlyTheUsersMemosWithTextAndTime() {
		// Amy's rows appear in the order she added them, and bob's identical call mom must not
		// appear.
		assertEquals(Arrays.asList("buy milk", "call mom"), shown(list, R.id.listView1));
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		String date = ((TextView) lv.getChildAt(0).findViewById(R.id.date)).getText().toString();
		// The shown date is used as an exact query value, so the list must display the stored date
		// string unchanged.
		assertEquals(1, rows(memos, "memos", "user=? and memostext=? and date=?", "amy", "buy milk", date));
	}

	@Test
	public void newMemoIsSavedWithTheShownTimeAndListed() {
		click(list, R.id.txt_memo);
		MemoActivity memo = next(list, MemoActivity.class);
		String time = ((TextView) memo.findViewById(R.id.textView10)).getText().toString();
		// The pattern requires a four-digit year followed by 年, then two-digit month and day
		// followed by 月 and 日, and later an hh:mm:ss time.
		assertTrue(time.matches("\\d{4}年\\d\\d月\\d\\d日.*\\d\\d:\\d\\d:\\d\\d.*"));
		type(memo, R.id.editText12, "pay rent");
		assertTrue(menu(memo, R.id.action_sava));
		// The saved row's date must equal the exact time string the new-memo screen showed.
		assertEquals(1, rows(memos, "memos", "user=? and memostext=? and date=?", "amy", "pay rent", time));
		assertEquals(Arrays.asList("buy milk", "call mom", "pay rent"), shown(next(memo, JumpActivity.class), R.id.listView1));
	}

	@Test
	public void tappedMemoIsEditedAndListedWithTheNewText() {
		// Called only to lay out the rows, since getChildAt returns nothing until rows exist.
		shown(list, R.id.listView1);
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		String date = ((TextView) lv.getChildAt(1).findViewById(R.id.date)).getText().toString();
		// Position 1 is amy's call mom; the adapter's id equals the position, so either value
		// points at the same row.
		lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
		RenewActivity renew = next(list, RenewActivity.class);
		assertEquals(date, ((TextView) renew.findViewById(R.id.textView11)).getText().toString());
		assertEquals("call mom", ((TextView) renew.findViewById(R.id.editText13)).getText().toString());
		type(renew, R.id.editText13, "call dad");
		assertTrue(menu(renew, R.id.action_sava));
		assertEquals(Arrays.asList("buy milk", "call dad"), shown(next(renew, JumpActivity.class), R.id.listView1));
		// Editing changes only amy's row, and bob's row with the same old text stays.
		assertEquals(1, rows(memos, "memos", "user=? and memostext=?", "bob", "call mom"));
	}

	@Test
	public void longPressDeletesJustThatMemoUnlessCancelled() {
		shown(list, R.id.listView1);
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		// Calls the long-click listener directly for position 0, which is buy milk.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
		// Cancelling starts nothing and leaves both of amy's rows.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(2, rows(memos, "memos", "user=?", "amy"));

		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
		// Confirming deletes only that row and restarts the list, which then shows the remaining
		// memo.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Collections.singletonList("call mom"), shown(next(list, JumpActivity.class), R.id.listView1));
		assertEquals(1, rows(memos, "memos", "user=?", "bob"));
	}

	@Test
	public void clearAllRemovesOnlyTheUsersMemosUnlessCancelled() {
		// Clear-all asks first; cancelling keeps both rows.
		click(list, R.id.txt_delete);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(2, rows(memos, "memos", "user=?", "amy"));

		click(list, R.id.txt_delete);
		// Confirming removes all of amy's rows and leaves bob's single row.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Collections.emptyList(), shown(next(list, JumpActivity.class), R.id.listView1));
		assertEquals(0, rows(memos, "memos", "user=?", "amy"));
		assertEquals(1, rows(memos, "memos", "user=?", "bob"));
	}

	@Test
	public void searchListsTheUsersMemosContainingTheWords() {
		click(list, R.id.txt_check);
		SearchActivity search = next(list, SearchActivity.class);
		// mil matches as a substring of milk, so only that memo is listed.
		type(search, R.id.editText21, "mil");
		assertTrue(menu(search, R.id.action_search));
		assertEquals(Collections.singletonList("buy milk"), shown(search, R.id.listView3));
		// Empty search text lists all of amy's memos but not bob's.
		type(search, R.id.editText21, "");
		assertTrue(menu(search, R.id.action_search));
		assertEquals(Arrays.asList("buy milk", "call mom"), shown(search, R.id.listView3));
	}
}
