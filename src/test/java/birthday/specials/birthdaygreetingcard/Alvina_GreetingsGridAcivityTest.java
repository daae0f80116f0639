/*
 * Opens the template grid in both modes over the bundled assets plus one folder template, and
 * checks the cell count, what a tap sends to a new editor and what it hands back as a result.
 */
package birthday.specials.birthdaygreetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Alvina_GreetingsGridAcivityTest {

	static void tap(GridView grid, int position) {
		// Passes a fresh cell from the adapter and uses the position as the id; performItemClick
		// calls the grid's listener directly.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void gridListsTemplatesAndOpensEditorOrReturnsChoice() throws Exception {
		File folder = Alvina_GreetingPhotoActivityTest.makeFolderTemplate("mine", Color.BLUE);
		// A folder without canvas.jpg, which the grid must leave out.
		new File(folder.getParentFile(), "empty").mkdirs();

		Alvina_GreetingsGridAcivity start = Robolectric.buildActivity(Alvina_GreetingsGridAcivity.class).setup().get();
		GridView grid = (GridView) start.findViewById(R.id.gv_templates);
		// The count is assets plus folder templates, so this assumes 76 Magazine assets and the
		// single "mine" folder.
		assertEquals(77, grid.getAdapter().getCount());
		tap(grid, 5);
		Intent editor = shadowOf(start).getNextStartedActivity();
		assertEquals(Alvina_GreetingPhotoActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(5, editor.getIntExtra("position", -1));
		// Position 76 is the first past the assets, so it maps to templateDirs.get(0).
		tap(grid, 76);
		assertEquals(folder.getPath(), shadowOf(start).getNextStartedActivity().getStringExtra("dirPath"));

		Intent fromEditor = new Intent().putExtra("okk", true);
		Alvina_GreetingsGridAcivity picker = Robolectric.buildActivity(Alvina_GreetingsGridAcivity.class, fromEditor).setup().get();
		tap((GridView) picker.findViewById(R.id.gv_templates), 3);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("fromAsset", false));
		assertEquals(3, shadowOf(picker).getResultIntent().getIntExtra("position", -1));
		assertTrue(picker.isFinishing());

		// A new picker is needed because the first one has finished.
		picker = Robolectric.buildActivity(Alvina_GreetingsGridAcivity.class, fromEditor).setup().get();
		tap((GridView) picker.findViewById(R.id.gv_templates), 76);
		// Defaulting to true proves the extra is really false and not absent.
		assertFalse(shadowOf(picker).getResultIntent().getBooleanExtra("fromAsset", true));
		assertEquals(folder.getPath(), shadowOf(picker).getResultIntent().getStringExtra("dirPath"));
	}
}
