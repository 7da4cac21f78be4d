/*
 * Drives registration, login, remember-password and back-key flows through Robolectric activities.
 * Each step checks the latest toast, which activity was started next, or rows read directly from
 * the users and remen databases. The Screens helpers chain screens, and each next call builds
 * exactly the activity the previous one started. The two fields open databases under the names
 * users and remen, so row counts reflect what the app wrote under those names.
 */
package com.example.memosactivity;

import static com.example.memosactivity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private final UserbaseHelper users = new UserbaseHelper(RuntimeEnvironment.getApplication(), "users", null, 1);
	private final RemenbaseHelper remen = new RemenbaseHelper(RuntimeEnvironment.getApplication(), "remen", null, 1);

	@Test
	public void registerStoresANewNameOnceAndOpensLogin() {
		MainActivity main = start();
		click(main, R.id.button2);
		RegisterActivity register = next(main, RegisterActivity.class);
		type(register, R.id.editText3, "amy");
		type(register, R.id.editText4, "pw1");
		click(register, R.id.button3);
		assertEquals("成功注册", ShadowToast.getTextOfLatestToast());
		next(register, MainActivity.class);
		// Exactly one row with this pair shows the insert happened once.
		assertEquals(1, rows(users, "users", "user=? and password=?", "amy", "pw1"));

		// Same name with a different password must be refused on the name alone, with no new
		// screen and still one row for amy.
		type(register, R.id.editText4, "other");
		click(register, R.id.button3);
		assertEquals("该用户已存在", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(register).getNextStartedActivity());
		assertEquals(1, rows(users, "users", "user=?", "amy"));

		// button4 returns to the login screen without registering.
		click(register, R.id.button4);
		next(register, MainActivity.class);
	}

	@Test
	public void loginOpensTheListOnlyForAStoredPair() {
		register("amy", "pw1");
		// A stored name with the wrong password is rejected by a toast and starts nothing.
		MainActivity main = loginForm("amy", "wrong");
		click(main, R.id.button1);
		assertEquals("用户名或者密码不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		JumpActivity list = login("amy", "pw1");
		// The list header shows the logged-in name after its fixed prefix.
		assertEquals("用户：amy", ((TextView) list.findViewById(R.id.txt_top)).getText().toString());
	}

	@Test
	public void rememberedPasswordFillsTheNextLoginUntilLoggedInWithoutIt() {
		register("amy", "pw1");
		MainActivity main = loginForm("amy", "pw1");
		((CheckBox) main.findViewById(R.id.checkBox1)).setChecked(true);
		// Logging in with the box checked must store exactly this pair in remen.
		click(main, R.id.button1);
		next(main, JumpActivity.class);
		assertEquals(1, rows(remen, "remen", "user=? and password=?", "amy", "pw1"));

		// A fresh login screen reads remen and prefills both fields and checks the box.
		main = start();
		assertEquals("amy", ((EditText) main.findViewById(R.id.editText1)).getText().toString());
		assertEquals("pw1", ((EditText) main.findViewById(R.id.editText2)).getText().toString());
		assertTrue(((CheckBox) main.findViewById(R.id.checkBox1)).isChecked());

		((CheckBox) main.findViewById(R.id.checkBox1)).setChecked(false);
		// Logging in with the box cleared empties remen, so the next start shows a blank name and
		// an unchecked box.
		click(main, R.id.button1);
		next(main, JumpActivity.class);
		assertEquals(0, rows(remen, "remen", null));
		main = start();
		assertEquals("", ((EditText) main.findViewById(R.id.editText1)).getText().toString());
		assertFalse(((CheckBox) main.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void backLogsOutFromTheListAndLeavesFromTheLogin() {
		register("amy", "pw1");
		JumpActivity list = login("amy", "pw1");
		// Back on the list asks for confirmation: the negative button keeps the user there, and
		// the positive one returns to login.
		back(list);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(list).getNextStartedActivity());
		back(list);
		answer(AlertDialog.BUTTON_POSITIVE);
		MainActivity main = next(list, MainActivity.class);

		back(main);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		back(main);
		answer(AlertDialog.BUTTON_POSITIVE);
		// On the login screen, confirming back starts the home screen via ACTION_MAIN with
		// CATEGORY_HOME.
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
