/*
 * Checks that a launcher-style intent aimed at MainActivity, like the one a home screen sends,
 * brings up the login form with its name field, password field and login button.
 */
package com.example.memosactivity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensLoginForm() {
		// The explicit class name fixes which activity the intent targets, while the action and
		// category mimic a launcher tap.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.example.memosactivity", "com.example.memosactivity.MainActivity");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertNotNull(main.findViewById(R.id.editText1));
		assertNotNull(main.findViewById(R.id.editText2));
		assertNotNull(main.findViewById(R.id.button1));
	}
}
