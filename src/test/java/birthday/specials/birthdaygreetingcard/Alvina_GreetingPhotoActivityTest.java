/*
 * Drives the editor activity under Robolectric through start intents, clicks, touch events and
 * activity results, then checks its views and files. Loading and saving run as AsyncTasks, so
 * every call that starts one is followed by finishTasks before anything is checked. The helpers
 * here write folder templates into the emulated external storage, and the grid test reuses them.
 * The tests read editor fields such as textOne, photoView, the bars and textPopup directly, so
 * those fields must stay reachable from this package.
 */
package birthday.specials.birthdaygreetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LayoutInfo;
import unnamed.NameTemplates;

@RunWith(RobolectricTestRunner.class)
public class Alvina_GreetingPhotoActivityTest {

	/** Waits for the AsyncTasks started so far, then runs what they posted to the UI thread. */
	static void finishTasks() throws InterruptedException {
		// A marker queued on SERIAL_EXECUTOR runs only after every task queued before it, so its
		// countdown means they have all finished; tasks sent to other executors are not waited
		// for. Idling the main looper afterwards runs what those tasks posted back.
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// The ten-second limit fails the test instead of letting it hang.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Alvina_GreetingPhotoActivity openEditor(Intent intent) throws InterruptedException {
		Alvina_GreetingPhotoActivity editor = Robolectric
				.buildActivity(Alvina_GreetingPhotoActivity.class, intent).setup().get();
		finishTasks();
		return editor;
	}

	static Alvina_GreetingPhotoActivity openEditor(int position) throws InterruptedException {
		return openEditor(new Intent().putExtra("position", position));
	}

	/** A folder template in the app's storage folder: a one-colour canvas.jpg and a font file. */
	static File makeFolderTemplate(String name, int colour) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Birthday Greeting Card/" + name);
		// mkdirs returns false for a folder that already exists, so each name can be made only
		// once per test.
		assertTrue(dir.mkdirs());
		// A single-colour image lets any sampled pixel stand for the whole canvas; JPEG loses a
		// little, hence assertClose.
		Bitmap canvas = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		canvas.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(new File(dir, "canvas.jpg"))) {
			canvas.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		// The path is relative to the working directory, so the tests must run from the module
		// folder; the copy's name, face.ttf, is what fontOf reports for folder fonts.
		Files.copy(Paths.get("src/main/assets/fonts/Roboto_Regular_0.ttf"), new File(dir, "face.ttf").toPath());
		return dir;
	}

	static int shownColour(ImageView view) {
		// Works only while the drawable is a BitmapDrawable, as setImageBitmap leaves it.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
	}

	static int assetColour(int position) throws Exception {
		// Uses the same asset listing as the grid, so a position names the same image in both.
		String name = RuntimeEnvironment.getApplication().getAssets().list("Magazine")[position];
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Magazine/" + name)) {
			return BitmapFactory.decodeStream(in).getPixel(5, 5);
		}
	}

	static String fontOf(Alvina_GreetingPhotoActivity editor) {
		Typeface typeface = editor.textOne.getTypeface();
		// Fails if no typeface was ever set. The tests expect the recorded family name to be the
		// bare file name for a folder font and to end with the asset path for a bundled one.
		assertNotEquals(Typeface.DEFAULT, typeface);
		return shadowOf(typeface).getFontDescription().getFamilyName();
	}

	static void assertClose(int expected, int actual) {
		// Compares the blue, green and red bytes (shifts 0, 8 and 16) within 7 and ignores alpha;
		// for example, an expected green of 120 accepts 127 but not 128.
		for (int shift = 0; shift < 24; shift += 8)
			assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) < 8);
	}

	@Test
	public void bundledTemplateShowsItsImageAndPreset() throws Exception {
		for (int position : new int[] {0, 61}) {
			Alvina_GreetingPhotoActivity editor = openEditor(position);
			LayoutInfo preset = NameTemplates.presets.get(position);

			assertEquals(assetColour(position), shownColour(editor.photoView));
			assertEquals(preset.firstText, editor.textOne.getText().toString());
			assertEquals(Color.parseColor(preset.firstTextColor), editor.textOne.getCurrentTextColor());
			assertEquals(preset.firstTextSize, editor.textOne.getTextSize(), 0.01);
			assertTrue(fontOf(editor).endsWith(preset.firstFont));
			int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.textOne.getLayoutParams();
			// Margins scale with screen width, not height, using integer division.
			assertEquals(preset.firstTextX * screenWidth / 1242, params.leftMargin);
			assertEquals(preset.firstTextY * screenWidth / 1242, params.topMargin);
			assertEquals(preset.secondText, editor.textTwo.getText().toString());
		}
	}

	@Test
	public void folderTemplateShowsItsCanvasAndFont() throws Exception {
		File dir = makeFolderTemplate("mine", Color.rgb(30, 120, 200));
		Alvina_GreetingPhotoActivity editor = openEditor(new Intent().putExtra("dirPath", dir.getPath()));

		assertClose(Color.rgb(30, 120, 200), shownColour(editor.photoView));
		assertEquals("face.ttf", fontOf(editor));
		// Folder templates take their text from preset 0.
		assertEquals(NameTemplates.presets.get(0).firstText, editor.textOne.getText().toString());

		// Opened first, a folder whose canvas can't be read (null, as on a device) still gets
		// preset 0 and its bars.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// This folder has neither canvas.jpg nor a font, so the editor must load with a null
		// bitmap and still fill the text and bars.
		File bare = new File(dir.getParentFile(), "bare");
		assertTrue(bare.mkdirs());
		Alvina_GreetingPhotoActivity blank = openEditor(new Intent().putExtra("dirPath", bare.getPath()));
		assertEquals(NameTemplates.presets.get(0).firstText, blank.textOne.getText().toString());
		assertEquals(NameTemplates.presets.get(0).firstTextSize, blank.textOneSizeBar.getProgress());
		// getLatestDialog is null if no dialog was ever shown, so this also requires the editor to
		// have shown one, and that dialog must be closed once loading ends.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void textPopupSetsTextAndKeepsItWhenEmpty() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		String preset = editor.textOne.getText().toString();

		editor.findViewById(R.id.text_change).performClick();
		assertTrue(editor.textPopup.isShowing());
		assertEquals(preset, editor.textInput.getText().toString());
		editor.textInput.setText("");
		// Pressing done with an empty entry keeps the old text rather than clearing it.
		editor.textPopup.getContentView().findViewById(R.id.btndone).performClick();
		assertEquals(preset, editor.textOne.getText().toString());

		editor.findViewById(R.id.text_change).performClick();
		editor.textInput.setText("Happy Birthday");
		editor.textPopup.getContentView().findViewById(R.id.btndone).performClick();
		assertEquals("Happy Birthday", editor.textOne.getText().toString());
		assertFalse(editor.textPopup.isShowing());
	}

	@Test
	public void tapOpensPopupAndDragMovesFirstText() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		long time = SystemClock.uptimeMillis();
		editor.textOne.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A down and an up at the same point count as a tap; the test checks only that the popup
		// was created.
		editor.textOne.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		assertNotNull(editor.textPopup);
		editor.textPopup.dismiss();

		float x = editor.textOne.getX(), y = editor.textOne.getY();
		time = SystemClock.uptimeMillis();
		editor.textOne.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Coordinates are relative to the view, so a move from (10,10) to (60,40) must shift it by
		// 50 and 30.
		editor.textOne.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
		editor.textOne.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 60, 40, 0));
		// Runs any work the touch handling delayed, so positions are read after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		assertEquals(x + 50, editor.textOne.getX(), 0.5);
		assertEquals(y + 30, editor.textOne.getY(), 0.5);
	}

	@Test
	public void sizeAndRotatePanelsToggleExclusivelyAndBarsApply() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		View size = editor.findViewById(R.id.rl_size), rotate = editor.findViewById(R.id.rl_rotate);

		editor.findViewById(R.id.font_size).performClick();
		assertEquals(View.VISIBLE, size.getVisibility());
		// Opening one panel hides the other, and clicking an open panel's button again hides that
		// panel.
		editor.findViewById(R.id.font_rotate).performClick();
		assertEquals(View.VISIBLE, rotate.getVisibility());
		assertEquals(View.GONE, size.getVisibility());
		editor.findViewById(R.id.font_size).performClick();
		assertEquals(View.GONE, rotate.getVisibility());
		editor.findViewById(R.id.font_size).performClick();
		assertEquals(View.GONE, size.getVisibility());

		editor.textOneSizeBar.setProgress(50);
		editor.textTwoSizeBar.setProgress(33);
		// Size bars set the text size in pixels directly from progress.
		assertEquals(50, editor.textOne.getTextSize(), 0.01);
		assertEquals(33, editor.textTwo.getTextSize(), 0.01);

		// The two rotate bars map progress differently: for textOne, 10 gives -20 and 15 gives 0,
		// while textTwo uses progress as degrees.
		editor.textOneRotateBar.setProgress(10);
		assertEquals(-20, editor.textOne.getRotation(), 0.01);
		editor.textOneRotateBar.setProgress(15);
		assertEquals(0, editor.textOne.getRotation(), 0.01);
		editor.textTwoRotateBar.setProgress(120);
		assertEquals(120, editor.textTwo.getRotation(), 0.01);
	}

	@Test
	public void adViewGetsItsRequest() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		// NativeExpressAdView hands back the request given to loadAd, so non-null means the editor
		// loaded an ad request.
		assertNotNull(((NativeExpressAdView) editor.findViewById(R.id.adView)).getAdRequest());
	}

	@Test
	public void galleryChoiceReloadsEditor() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		editor.findViewById(R.id.art_gallery).performClick();
		Intent grid = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Alvina_GreetingsGridAcivity.class.getName(), grid.getComponent().getClassName());
		// The grid is opened for a result with "okk" true, so it returns the choice instead of
		// opening a second editor.
		assertTrue(grid.getBooleanExtra("okk", false));

		shadowOf(editor).receiveResult(grid, Activity.RESULT_OK,
				new Intent().putExtra("fromAsset", true).putExtra("position", 7));
		// Handling the result starts a new load, which must finish before the image is checked.
		finishTasks();
		assertEquals(assetColour(7), shownColour(editor.photoView));
		assertEquals(NameTemplates.presets.get(7).firstText, editor.textOne.getText().toString());

		// Bars moved before a choice keep their text as it is and leave the new size alone.
		editor.textOneSizeBar.setProgress(50);
		editor.textOneRotateBar.setProgress(40);
		File dir = makeFolderTemplate("picked", Color.rgb(200, 40, 40));
		shadowOf(editor).receiveResult(grid, Activity.RESULT_OK,
				new Intent().putExtra("fromAsset", false).putExtra("dirPath", dir.getPath()));
		finishTasks();
		assertClose(Color.rgb(200, 40, 40), shownColour(editor.photoView));
		assertEquals("face.ttf", fontOf(editor));
		assertEquals(40, editor.textOne.getRotation(), 0.01);
		int screenHeight = editor.getResources().getDisplayMetrics().heightPixels;
		// A folder template rescales the preset size in integers: for example, a screen height of
		// 800 gives (int)(800 * 0.5625) = 450, and a preset size of 60 then gives 450 * 60 / 1242
		// = 21.
		assertEquals((int) (screenHeight * 0.5625) * NameTemplates.presets.get(7).firstTextSize / 1242,
				editor.textOne.getTextSize(), 0.01);
	}

	@Test
	public void saveWritesCardAndFinalScreenShowsIt() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(3);
		editor.findViewById(R.id.edit_next).performClick();
		// Saving runs as a task; the new file and the next screen exist only after it ends.
		finishTasks();

		File saved = new File(Alvina_GreetingPhotoActivity.savedImagePath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday Greeting Card"), saved.getParentFile());
		// The name is Image, then eight digits, then three two-digit groups each after an
		// underscore, then .jpg.
		assertTrue(saved.getName().matches("Image\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
		Bitmap card = BitmapFactory.decodeFile(saved.getPath());
		// The card is the editor frame drawn at its own size.
		assertEquals(editor.editorFrame.getWidth(), card.getWidth());
		assertEquals(editor.editorFrame.getHeight(), card.getHeight());
		// The first broadcast sent must carry the saved file's URI.
		assertEquals(Uri.fromFile(saved),
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());

		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(Alvina_FinalGreetingPhoto.class.getName(), next.getComponent().getClassName());
		// The final screen finds the file through savedImagePath, the static field that the save
		// set.
		Alvina_FinalGreetingPhoto finalScreen = Robolectric.buildActivity(Alvina_FinalGreetingPhoto.class, next).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) finalScreen.findViewById(R.id.iv_final)).getDrawable()).getBitmap();
		assertEquals(card.getWidth(), shown.getWidth());
	}

	@Test
	public void saveWithoutWritableFolderShowsError() throws Exception {
		// A plain file with the folder's name prevents the folder from being made, so saving must
		// fail.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Birthday Greeting Card").createNewFile());
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		editor.findViewById(R.id.edit_next).performClick();
		finishTasks();

		assertEquals("Error. did not found sdcard to save image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void backGoesToStartScreenAndFinishes() throws Exception {
		Alvina_GreetingPhotoActivity editor = openEditor(0);
		editor.findViewById(R.id.edit_back).performClick();

		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(Alvina_StartActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
		assertTrue(editor.isFinishing());
	}
}
