/*
 * Checks that the app's launcher screen opens the template grid in its normal, editor-starting
 * mode.
 */
package birthday.specials.birthdaygreetingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would: the manifest's launcher activity, then its button. */
@RunWith(RobolectricTestRunner.class)
public class Alvina_StartActivityTest {

	@Test
	public void launcherOpensTemplateGrid() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The intent is read from the manifest, so the test follows whichever activity is the
		// launcher rather than naming it.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name and must be an Activity for asSubclass to succeed.
		Activity start = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		start.findViewById(R.id.btn_start).performClick();

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(Alvina_GreetingsGridAcivity.class.getName(), next.getComponent().getClassName());
		// Without "okk" the grid starts the editor itself.
		assertEquals(false, next.hasExtra("okk"));
	}
}
