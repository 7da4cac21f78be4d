/*
 * Test helpers that drive screens the way a user does. start builds the launch screen, and the
 * action helpers act on views by id. next asserts which activity the given screen last started and
 * builds it from that same intent. register, login and addMemo chain these steps into full flows
 * and return the screen they end on. shown and rows read back what a list displays and what a
 * table holds.
 */
package com.example.memosactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a user does: the next screen is the one the last one started. */
final class Screens {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Pops the most recent started intent, so each started screen can be taken only once; a
		// null intent, meaning nothing was started, makes the next line throw.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the captured intent keeps any extras the previous screen attached.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static boolean menu(Activity activity, int id) {
		// Fires an options-menu item by id as if it were tapped and returns whether it was
		// handled.
		return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs queued main-thread work so the click's effects, such as starting the next screen,
		// are visible before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void register(String user, String password) {
		MainActivity main = start();
		click(main, R.id.button2);
		RegisterActivity register = next(main, RegisterActivity.class);
		type(register, R.id.editText3, user);
		type(register, R.id.editText4, password);
		click(register, R.id.button3);
		// Requires the return to login, so a refused registration fails here instead of later.
		next(register, MainActivity.class);
	}

	/** A new login screen with the name and password typed in, not yet sent. */
	static MainActivity loginForm(String user, String password) {
		MainActivity main = start();
		type(main, R.id.editText1, user);
		type(main, R.id.editText2, password);
		return main;
	}

	static JumpActivity login(String user, String password) {
		MainActivity main = loginForm(user, password);
		click(main, R.id.button1);
		return next(main, JumpActivity.class);
	}

	static JumpActivity addMemo(JumpActivity list, String text) {
		click(list, R.id.txt_memo);
		MemoActivity memo = next(list, MemoActivity.class);
		type(memo, R.id.editText12, text);
		// The result is ignored; the following next call fails if saving did not start the list.
		menu(memo, R.id.action_sava);
		return next(memo, JumpActivity.class);
	}

	/** The memo texts a list shows, row by row. */
	static List<String> shown(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		// Lays out the list's rows in the test environment, since the ListView has no children
		// before this.
		shadowOf(list).populateItems();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(R.id.memostext)).getText().toString());
		}
		return texts;
	}

	/** Rows of a table that match the selection, read straight from the app's database. */
	static long rows(SQLiteOpenHelper helper, String table, String selection, String... args) {
		// A null selection counts every row; args fill the ? placeholders in order.
		return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table, selection, args);
	}
}
