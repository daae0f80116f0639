/*
 * Runs a greeting card editor: it loads a template canvas either from bundled assets or from a
 * directory, then places one or two draggable text views over it. Their positions are scaled from
 * template coordinates measured on a 1242-unit square. Both load paths read the image on a
 * background thread, then on the UI thread size the square editor frame, place the text and call
 * setupSeekBars, which reads layoutInfo. Saving first captures the editor frame into the static
 * capturedBitmap; a background task then writes it as a JPEG to an app folder on external storage
 * and opens the final screen. Template picks from the gallery screen come back through
 * onActivityResult and reload the layout.
 */
package birthday.specials.birthdaygreetingcard;

import alvina.myname.customImageView.Alvina_CustomTextView;
import alvina.myname.customImageView.Alvina_CustomZoomableImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.LayoutInfo;
import unnamed.NameTemplates;

public class Alvina_GreetingPhotoActivity extends Activity implements OnClickListener {
	FrameLayout editorFrame;
	RelativeLayout topLayout;
	public EditText textInput;
	FrameLayout.LayoutParams photoLayoutParams;
	/**
	 * Offset from the finger's raw screen position to the dragged view's position, recorded on
	 * ACTION_DOWN and reused on every ACTION_MOVE.
	 */
	float touchOffsetX, touchOffsetY;
	ProgressDialog progressDialog;
	int screenWidth, screenHeight;
	DisplayMetrics displayMetrics;
	
	ImageView photoView;
	ImageView nextButton, backButton, galleryButton, textChangeButton,
			sizeButton, rotateButton;
			
	LinearLayout sizePanel, rotatePanel, containerLayout;
	SeekBar textOneSizeBar, textTwoSizeBar, textOneRotateBar,
			textTwoRotateBar;
	public PopupWindow textPopup;
	Alvina_CustomTextView textOne;
	Alvina_CustomTextView textTwo;
	Alvina_CustomZoomableImageView zoomImageView;
	Bitmap backgroundBitmap;
	/**
	 * Static; shareBitmap builds the shared file from this URI's path.
	 */
	public static Uri imageUri;
	/**
	 * Static; written by captureEditor and compressed to JPEG by SaveImageTask, so a capture must
	 * finish before the save task runs.
	 */
	public static Bitmap capturedBitmap;
	File appDir;
	/**
	 * Set on ACTION_MOVE and cleared on ACTION_DOWN and ACTION_UP in dragView.
	 */
	boolean dragging;
	File photoFile;
	TextView titleView;
	InputMethodManager inputManager;
	Button doneButton;
	/**
	 * Static; set only by SaveImageTask on KITKAT and later, to the full path of the JPEG just
	 * written.
	 */
	public static String savedImagePath;
	Uri shareUri;
	boolean imageSaved;
	
	private String[] magazineAssets;
	ArrayList<ImageView> photoViews = new ArrayList<ImageView>();
	
	LayoutInfo layoutInfo;
	String appName;

	/**
	 * Index into both the Magazine asset listing and NameTemplates.presets; comes from the
	 * "position" extra or from a gallery result.
	 */
	int selectedIndex = 0;

	/**
	 * Mirror the visibility of sizePanel and rotatePanel; the toggle listeners keep them in step
	 * and keep at most one panel open.
	 */
	boolean sizePanelHidden = true, rotatePanelHidden = true;
	/**
	 * Static; holds the "dirPath" extra after its "/file:" prefix is removed.
	 */
	static String selectedDirPath = "";
	private static String appNameCopy = "";
	private GestureDetector gestureDetector;
	boolean editLocked = false;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myname_art_editor);
		
		NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Keeps the display on while editing; onStop clears this flag and onRestart adds it again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Screen pixel sizes drive every layout below: the editor frame is a screenWidth square.
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		appName = this.getResources().getString(R.string.app_name);
		appNameCopy = appName;
		appDir = getStorageDir();

		// Must run before either load path, since the load tasks and setupSeekBars use the views
		// bound here.
		bindViews();
		
		// If listing fails, magazineAssets stays null and the asset load path cannot pick a file.
		try {
			magazineAssets = getApplicationContext().getAssets().list(
					"Magazine");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		selectedIndex = getIntent().getIntExtra("position", 0);
		selectedDirPath = getIntent().getStringExtra("dirPath");
		// A non-empty directory path selects the directory template; a null or empty one falls
		// back to the asset template at selectedIndex.
		if (selectedDirPath != null && !selectedDirPath.equals("")) {
			selectedDirPath = selectedDirPath.replace("/file:", "");
			loadDirLayout(selectedDirPath);
		} else
			loadAssetLayout();
	}

	/**
	 * Starts a raw-typed AsyncTask: doInBackground decodes the asset canvas and picks the preset,
	 * and onPostExecute lays out the frame and text views on the UI thread.
	 */
	private void loadAssetLayout() {
		new AsyncTask() {
			ProgressDialog loadingDialog;
			Bitmap canvasBitmap = null;

			protected Void loadLayout(Void... params) {
				try {
					// The same selectedIndex picks both the asset file and the preset, so the
					// Magazine listing order and the preset order must match.
					InputStream assetStream = getApplicationContext().getAssets()
										.open("Magazine/"
										+ magazineAssets[selectedIndex]);
					canvasBitmap = BitmapFactory.decodeStream(assetStream);
					assetStream.close();

					new NameTemplates();
					layoutInfo = NameTemplates.presets.get(selectedIndex);

				} catch (IOException ex) {
					ex.printStackTrace();
				}

				return null;
			}

			protected void applyLayout(Void v) {
				try {
					// Integer math that truncates. For example, screenWidth 1080 and a canvas 1242
					// wide give 1080 * 1242 / 1242 = 1080.
					int reqWidth = (screenWidth * canvasBitmap.getWidth() / 1242);
					
					Log.i("Bitmap width", canvasBitmap.getWidth() + " " + canvasBitmap.getHeight());

					LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(
							screenWidth, screenWidth);
					editorFrame.setLayoutParams(flParams);

					photoLayoutParams = new FrameLayout.LayoutParams(
							screenWidth, screenWidth);
					photoView.setLayoutParams(photoLayoutParams);
					
					photoView.setScaleType(ScaleType.FIT_XY);
					photoView.setImageBitmap(canvasBitmap);

					// a single-text layout hides the second text view
					if (layoutInfo.textCount == 1) {
						textOne.setVisibility(View.VISIBLE);
						textTwo.setVisibility(View.GONE);
						textOne.setText(layoutInfo.firstText);
						textOne.applyFont(layoutInfo.firstFont, "first");
						textOne.setTextColor(Color.parseColor(layoutInfo.firstTextColor));
						
						// Single-text size is scaled by reqWidth over 1242 in integer math. With
						// reqWidth 1080 and firstTextSize 40: 43200 / 1242 = 34, so
						// setTextSize(34) in its default sp unit.
						textOne.setTextSize((reqWidth * layoutInfo.firstTextSize / 1242));
						FrameLayout.LayoutParams textParams1 = new FrameLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						
						// Template X is mapped from 1242 units to screen pixels. With screenWidth
						// 1080 and firstTextX 621: 621 * 1080 / 1242 = 540, added to the photo's
						// left edge.
						textParams1.leftMargin = photoView.getLeft() + layoutInfo.firstTextX * screenWidth / 1242;
						textParams1.topMargin = photoView.getTop()
								+ layoutInfo.firstTextY * screenWidth / 1242;
						textOne.setLayoutParams(textParams1);
					} else {
						textOne.setText(layoutInfo.firstText);
						textOne.applyFont(layoutInfo.firstFont, "first");
						textOne.setTextColor(Color.parseColor(layoutInfo.firstTextColor));
						// In the two-text case, both sizes are used directly as sp with no screen
						// scaling.
						textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP,	layoutInfo.firstTextSize);
						FrameLayout.LayoutParams textParams1 = new FrameLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						
						
						textParams1.leftMargin = photoView.getLeft()
								+ layoutInfo.firstTextX * screenWidth / 1242;
						textParams1.topMargin = photoView.getTop()
								+ layoutInfo.firstTextY * screenWidth / 1242;
						textOne.setLayoutParams(textParams1);
						textOne.setVisibility(View.VISIBLE);
						
						textTwo.setText(layoutInfo.secondText);
						textTwo.applyFont(layoutInfo.secondFont, "first");
						textTwo.setTextColor(Color.parseColor(layoutInfo.secondTextColor));
						textTwo.setTextSize(
								TypedValue.COMPLEX_UNIT_SP,	layoutInfo.secondTextSize);
						FrameLayout.LayoutParams textParams2 = new FrameLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						
						textParams2.leftMargin = photoView.getLeft()
								+ layoutInfo.secondTextX * screenWidth / 1242;
						textParams2.topMargin = photoView.getTop()
								+ layoutInfo.secondTextY * screenWidth / 1242;
						textTwo.setLayoutParams(textParams2);
						textTwo.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the catch, so the loading dialog closes even if layout fails, for
				// example on a null canvasBitmap.
				loadingDialog.dismiss();
				// Called only after layoutInfo is assigned in loadLayout, because it reads the
				// preset's text sizes.
				setupSeekBars();
			}

			// The dialog cannot be cancelled by touch or back, so the user waits until applyLayout
			// dismisses it.
			protected void onPreExecute() {
				loadingDialog = new ProgressDialog(
						Alvina_GreetingPhotoActivity.this);
				loadingDialog.setMessage("Loading...");
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.setCancelable(false);
				loadingDialog.show();
			};

			// The task is raw-typed, so these overrides cast and forward to the typed helpers
			// above.
			@Override
			protected Object doInBackground(Object[] params) {
				return loadLayout((Void[]) params);
			}

			@Override
			protected void onPostExecute(Object result) {
				applyLayout((Void) result);
			}
		}.execute(new Void[0]);
	}

	/**
	 * Loads a template from a directory holding canvas.jpg and its font; see LayoutLoadTask.
	 */
	private void loadDirLayout(String dirPath) {
		new LayoutLoadTask(dirPath).execute(new Void[0]);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.edit_title);
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto_Regular_0.ttf");
		titleView.setTypeface(tf);
		editorFrame = (FrameLayout) findViewById(R.id.flEditor);
		photoView = (ImageView) findViewById(R.id.ivPhotoImage);
		zoomImageView = (Alvina_CustomZoomableImageView) findViewById(R.id.imageView2);
		nextButton = (ImageView) findViewById(R.id.edit_next);
		backButton = (ImageView) findViewById(R.id.edit_back);
		// Feeds textOne's touches so that a single tap opens the text popup instead of starting a
		// drag.
		gestureDetector = new GestureDetector(this, new GestureTapListener());
		textOneSizeBar = (SeekBar) findViewById(R.id.seekBar1);
		textTwoSizeBar = (SeekBar) findViewById(R.id.seekBar2);
		textOneRotateBar = (SeekBar) findViewById(R.id.rotate_seekBar1);
		textTwoRotateBar = (SeekBar) findViewById(R.id.rotate_seekBar2);
		sizePanel = (LinearLayout) findViewById(R.id.rl_size);
		rotatePanel = (LinearLayout) findViewById(R.id.rl_rotate);
		galleryButton = (ImageView) findViewById(R.id.art_gallery);
		textChangeButton = (ImageView) findViewById(R.id.text_change);
		sizeButton = (ImageView) findViewById(R.id.font_size);
		rotateButton = (ImageView) findViewById(R.id.font_rotate);
		galleryButton.setOnClickListener(galleryListener);
		textChangeButton.setOnClickListener(textEditListener);
		sizeButton.setOnClickListener(sizePanelListener);
		rotateButton.setOnClickListener(rotatePanelListener);
		nextButton.setOnClickListener(saveListener);
		textOne = (Alvina_CustomTextView) findViewById(R.id.txt_ed1);
		textTwo = (Alvina_CustomTextView) findViewById(R.id.txt_ed2);
		
		// Only textOne gets a touch listener here, so only it can be tapped or dragged.
		textOne.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// onSingleTapUp returns true for a tap, which skips dragging; every other event
				// goes to dragView. Returning true keeps the MOVE and UP events coming to this
				// view.
				if (!gestureDetector.onTouchEvent(event)) {
					dragView(event, v);
				}
				return true;
			}
		});
		
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
		
		containerLayout = (LinearLayout) findViewById(R.id.ll_container);
	}

	/**
	 * Button clicks go through the listener fields set in bindViews, not through this method.
	 */
	@Override
	public void onClick(View v) {
      
	}

	/**
	 * Returns true once the frame bitmap is built, or false if building it throws. photoFile only
	 * gets a timestamped name when appDir exists.
	 */
	private boolean captureEditor() {
		if (appDir != null && appDir.exists())
			photoFile = new File(appDir, "cameff_" + System.currentTimeMillis() + ".jpg");
		boolean captured = false;
		try {
			capturedBitmap = createEditorBitmap();
			captured = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return captured;
	}

	public Bitmap createEditorBitmap() {
		editorFrame.postInvalidate();
		editorFrame.setDrawingCacheEnabled(true);
		editorFrame.buildDrawingCache();
		// createBitmap is called before destroyDrawingCache releases the cache.
		Bitmap bm = Bitmap.createBitmap(editorFrame.getDrawingCache());
		editorFrame.destroyDrawingCache();
		return bm;
	}

	/**
	 * Moves a view so it keeps the same offset from the finger as at touch-down.
	 */
	public void dragView(MotionEvent event, View view) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			dragging = false;
			// Example: view x 100 and raw x 300 give offset -200; a later raw x 350 places the
			// view at 150.
			touchOffsetX = view.getX() - event.getRawX();
			touchOffsetY = view.getY() - event.getRawY();
			break;
		}

		case MotionEvent.ACTION_UP: {
			dragging = false;
			break;
		}

		case MotionEvent.ACTION_MOVE:
			dragging = true;
			// Zero duration makes the move immediate, so the view tracks the finger with no
			// animation lag.
			view.animate().x(event.getRawX() + touchOffsetX)
					.y(event.getRawY() + touchOffsetY).setDuration(0).start();
			break;
		}
	}

	/**
	 * Opens a bottom popup to edit textOne's text; the caret starts at the end of the current
	 * text.
	 */
	private void showTextPopup() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_addtext, null);
		topLayout = (RelativeLayout) findViewById(R.id.top_main);
		doneButton = (Button) layout.findViewById(R.id.btndone);
		textInput = (EditText) layout.findViewById(R.id.ed_text);
		textInput.setText(textOne.getText());
		textInput.setSelection(textOne.getText().length());

		getResources().getInteger(
				R.integer.text_popup_height);
		textPopup = new PopupWindow(layout,
				android.view.WindowManager.LayoutParams.MATCH_PARENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT, true);

		textPopup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		textPopup.setBackgroundDrawable(new BitmapDrawable());
		textPopup.setContentView(layout);
		textPopup.setOutsideTouchable(true);
		textPopup.setFocusable(true);

		textPopup.showAtLocation(topLayout, Gravity.BOTTOM, 0, 0);

		try {
			// Shows the soft keyboard when the field gains focus and hides it when focus leaves;
			// requestFocus below triggers the show.
			textInput
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View view, boolean hasFocus) {
							if (hasFocus) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
								imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
							} else {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
							}
						}
					});
		} catch (Exception e) {
		}
		textInput.requestFocus();

		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String value = textInput.getText().toString();
				// Empty input leaves textOne unchanged; in either case the keyboard is hidden and
				// the popup closed.
				if (!value.equals("")) {
					textOne.setText(value);
				}
				textInput.clearFocus();
				inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(
						textInput.getWindowToken(), 0);
				textPopup.dismiss();
			}
		});
		if (!textPopup.isShowing()) {
			inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
		}
	}

	/**
	 * Sets ranges and starting progress, then attaches listeners that resize and rotate textOne
	 * and textTwo live.
	 */
	public void setupSeekBars() {
		// textTwo sizes run 0..60 and both rotate bars run 0..180.
		textTwoSizeBar.setMax(60);
		textOneRotateBar.setMax(180);
		textTwoRotateBar.setMax(180);
		
		// Progress is set while no listener is attached, so these starting values do not
		// resize or rotate the text. The rotate bars start at 90 while the text keeps rotation 0
		// until a bar is moved.
		textOneSizeBar.setOnSeekBarChangeListener(null);
		textTwoSizeBar.setOnSeekBarChangeListener(null);
		textOneRotateBar.setOnSeekBarChangeListener(null);
		textTwoRotateBar.setOnSeekBarChangeListener(null);
		textOneSizeBar.setProgress(layoutInfo.firstTextSize);
		textTwoSizeBar.setProgress(layoutInfo.secondTextSize);
		textOneRotateBar.setProgress(90);
		textTwoRotateBar.setProgress(90);

		textOneSizeBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					int lastProgress = 0;

					// Sets the bar to the last value onProgressChanged reported.
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						textOneSizeBar.setProgress(lastProgress);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						// Progress is applied as the text size in the default sp unit.
						lastProgress = progresValue;
						textOne.setTextSize(lastProgress);
					}
				});

		textTwoSizeBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					int lastProgress = 0;

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						textTwoSizeBar.setProgress(lastProgress);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						lastProgress = progresValue;
						textTwo.setTextSize(lastProgress);
					}
				});

		textOneRotateBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						// Maps progress to degrees: below 15 it is shifted by -30, so 0 gives -30
						// and 14 gives -16; exactly 15 gives 0; from 16 up, progress is used as
						// is, up to 180.
						if (progresValue < 15)
							textOne.setRotation(progresValue - 30f);
						else if (progresValue == 15)
							textOne.setRotation(0f);
						else
							textOne.setRotation(progresValue);
					}
				});
		textTwoRotateBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						if (progresValue < 15)
							textTwo.setRotation(progresValue - 30f);
						else if (progresValue == 15)
							textTwo.setRotation(0f);
						else
							textTwo.setRotation(progresValue);
					}
				});
	}

	/**
	 * Returns an app-named folder under external storage, or the storage root if that folder is
	 * missing and cannot be created. Both SDK branches read the same root.
	 */
	@SuppressWarnings("deprecation")
	private File getStorageDir() {
		File dir = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			dir = Environment.getExternalStorageDirectory();
		} else {
			dir = Environment.getExternalStorageDirectory();
		}

		if (dir == null) {
			dir = Environment.getExternalStorageDirectory();
		} else {
			dir = new File(dir, appName);
			if (!dir.exists() && !dir.mkdirs()) {
				dir = Environment.getExternalStorageDirectory();
			}
		}
		return dir;
	}

	/**
	 * Handles the template pick from GalleryClickListener, which uses request code 7.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// A "fromAsset" result reloads by index. Otherwise the "dirPath" extra, with "/file:"
			// removed, is loaded as a directory template.
			if (requestCode == 7 && data != null) {
				if (data.getBooleanExtra("fromAsset", false)) {
					selectedIndex = data.getIntExtra("position", 0);
					loadAssetLayout();

				} else {
					String path = data.getStringExtra("dirPath");
					path = path.replace("/file:", "");
					loadDirLayout(path);
				}
			}
		}
	}

	/**
	 * A single tap on textOne opens the text popup, and returning true marks the tap as consumed.
	 */
	class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			showTextPopup();
			return true;
		}
	}

	/**
	 * Captures the editor in the background, then opens a share chooser for the file at imageUri.
	 */
	class ShareImageTask extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected void onPreExecute() {

		}

		protected Bitmap doInBackground(Void... params) {
			captureEditor();
			return null;
		}

		protected void onPostExecute(Bitmap bitmap) {
			shareBitmap(bitmap);
		}

		/**
		 * Ignores its bitmap argument and shares the file at imageUri's path as image/jpg.
		 */
		protected void shareBitmap(Bitmap bitmap) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			shareUri = Uri.fromFile(new File(imageUri.getPath()));
			sharingIntent.setType("image/jpg");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			startActivity(Intent.createChooser(sharingIntent, "Share Image"));
		}
	}

	/**
	 * Writes capturedBitmap to storage in the background, then on the UI thread either opens the
	 * final screen or shows an error toast.
	 */
	class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * true opens Alvina_FinalGreetingPhoto; false shows the storage error toast.
		 */
		protected void onSaveFinished(Boolean b) {
			if (b) {
				Intent i = new Intent(Alvina_GreetingPhotoActivity.this,Alvina_FinalGreetingPhoto.class);
				startActivity(i);
			} else {
				Toast.makeText(Alvina_GreetingPhotoActivity.this,"Error. did not found sdcard to save image",	Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(b);
		}

		@SuppressLint("SimpleDateFormat")
		protected Boolean saveJpegToGallery(Void... params) {
			// The timestamp at seconds precision names the file, so two saves in the same second
			// share one name.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
			
			// The app-named folder is created on demand, apart from appDir.
			File sd = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
			if (!sd.exists()) {
				sd.mkdirs();
			}

			// An IOException, such as a FileNotFoundException, returns false, which onSaveFinished
			// reports with the storage error toast.
			try {
				FileOutputStream out = new FileOutputStream(new File(sd, "Image" + timeStamp + ".jpg"));
				// Quality 100 is the highest JPEG quality.
				capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				imageSaved = true;
				// KITKAT and later request a media scan of the single file; older versions
				// broadcast ACTION_MEDIA_MOUNTED for it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri contentUri = Uri.fromFile(new File(sd, "Image" + timeStamp + ".jpg"));
					savedImagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/" + "Image" + timeStamp + ".jpg";
					mediaScanIntent.setData(contentUri);
					sendBroadcast(mediaScanIntent);
				} else {
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(sd, "Image" + timeStamp + ".jpg"))));
				}
			} catch (IOException e) {
				return false;
			}

			return true;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		protected Boolean doInBackground(Void... params) {
			return saveJpegToGallery(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onSaveFinished(result);
		}
	}

	class TextEditClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			showTextPopup();// popup for text add
		}
	}

	/**
	 * Toggles the size panel. Opening it closes the rotate panel, so at most one panel shows.
	 */
	class SizePanelToggleListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (sizePanelHidden) {
				if (rotatePanel.getVisibility() == View.VISIBLE) {
					rotatePanelHidden = true;
					rotatePanel.setVisibility(View.GONE);
				}
				sizePanelHidden = false;
				sizePanel.setVisibility(View.VISIBLE);
			} else {
				sizePanelHidden = true;
				sizePanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Same toggle as the size panel, with the roles swapped.
	 */
	class RotatePanelToggleListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (rotatePanelHidden) {
				if (sizePanel.getVisibility() == View.VISIBLE) {
					sizePanelHidden = true;
					sizePanel.setVisibility(View.GONE);
				}
				rotatePanelHidden = false;
				rotatePanel.setVisibility(View.VISIBLE);
			} else {
				rotatePanelHidden = true;
				rotatePanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * BackClickListener and ExitClickListener both send the user to the start screen through
	 * onBackPressed.
	 */
	class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	}

	class ExitClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	}

	/**
	 * Loads a template from a directory: the canvas is canvas.jpg, the fonts come from the
	 * directory, and layoutInfo is kept if set, otherwise preset 0.
	 */
	@SuppressWarnings("deprecation")
	class LayoutLoadTask extends AsyncTask
	{
		ProgressDialog loadingDialog;
		String layoutDir;
		Bitmap canvasBitmap;
		private final String dirPath;
		LayoutLoadTask(String dirPath) {
			this.dirPath =dirPath;
			canvasBitmap = null;
		}

		@Override
		protected void onPreExecute() {
			loadingDialog = new ProgressDialog(
					Alvina_GreetingPhotoActivity.this);
			loadingDialog.setMessage("Loading...");
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		};
		
		protected Void loadLayout(Void... params) {
			try {
					String imagePath = dirPath + "/canvas.jpg";
					layoutDir = dirPath;

					// Keeps the current preset's text and positions if one is loaded, so only the
					// canvas and font change.
					try {
						if (layoutInfo == null) {
							new NameTemplates();
							layoutInfo = NameTemplates.presets.get(0);
						}
					} catch (Exception e) {
						if (layoutInfo == null) {
							new NameTemplates();
							layoutInfo = NameTemplates.presets.get(0);
						}
					}
					// The canvas is scaled to 1242x1242 without filtering, matching the 1242-unit
					// coordinates used for text placement.
					canvasBitmap = Bitmap.createScaledBitmap(
							BitmapFactory.decodeFile(imagePath), 1242, 1242, false);
			} catch (Exception e) {
					e.printStackTrace();
			}

			return null;
		}

		protected void applyLayout(Void v) {
			
			// 0.5625 of the screen height, for example 1920 * 0.5625 = 1080; it scales the first
			// text's size below.
			int reqHeight = (int)(screenHeight*0.5625);
			
			LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(
					screenWidth, screenWidth);
			editorFrame.setLayoutParams(flParams);

			photoLayoutParams = new FrameLayout.LayoutParams(
					screenWidth, screenWidth);
			photoLayoutParams.leftMargin = 0;
			photoLayoutParams.topMargin = 0;
			photoView.setLayoutParams(photoLayoutParams);
			photoView.setImageBitmap(canvasBitmap);
			
			// Shares photoLayoutParams with photoView, so both fill the same square at the frame's
			// origin.
			zoomImageView.setLayoutParams(photoLayoutParams);
			zoomImageView.setImageBitmap(backgroundBitmap);
			
			if (layoutInfo.textCount == 1) {
				textOne.setVisibility(View.VISIBLE);
				textTwo.setVisibility(View.GONE);
				textOne.setText(layoutInfo.firstText);
				// Loads the font from the template directory instead of a named asset font.
				textOne.setTextFont(layoutDir);
				textOne.setTextColor(Color.parseColor(layoutInfo.firstTextColor));

				// With reqHeight 1080 and firstTextSize 40: 43200 / 1242 = 34 in integer math,
				// used as sp.
				textOne.setTextSize((reqHeight * layoutInfo.firstTextSize / 1242));
				FrameLayout.LayoutParams textParams1 = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				
				textParams1.leftMargin = photoView.getLeft() + layoutInfo.firstTextX * screenWidth / 1242;
				textParams1.topMargin = photoView.getTop()
						+ layoutInfo.firstTextY * screenWidth / 1242;
				textOne.setLayoutParams(textParams1);
			} else {
				textOne.setText(layoutInfo.firstText);
				textOne.setTextFont(layoutDir);
				textOne.setTextColor(Color.parseColor(layoutInfo.firstTextColor));
				textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP,	(reqHeight * layoutInfo.firstTextSize / 1242));
				FrameLayout.LayoutParams textParams1 = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				
				
				textParams1.leftMargin = photoView.getLeft()
						+ layoutInfo.firstTextX * screenWidth / 1242;
				textParams1.topMargin = photoView.getTop()
						+ layoutInfo.firstTextY * screenWidth / 1242;
				textOne.setLayoutParams(textParams1);
				textOne.setVisibility(View.VISIBLE);
				
				textTwo.setText(layoutInfo.secondText);
				textTwo.setTextFont(layoutDir);
				textTwo.setTextColor(Color.parseColor(layoutInfo.secondTextColor));
				// Unlike the first text, the second text's size is used unscaled as sp.
				textTwo.setTextSize(
						TypedValue.COMPLEX_UNIT_SP,	layoutInfo.secondTextSize);
				FrameLayout.LayoutParams textParams2 = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				
				textParams2.leftMargin = photoView.getLeft()
						+ layoutInfo.secondTextX * screenWidth / 1242;
				textParams2.topMargin = photoView.getTop()
						+ layoutInfo.secondTextY * screenWidth / 1242;
				textTwo.setLayoutParams(textParams2);
				textTwo.setVisibility(View.VISIBLE);
			}

			// Same order as the asset path: dismiss the dialog, then set up the bars from
			// layoutInfo.
			loadingDialog.dismiss();
			setupSeekBars();
			
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadLayout((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			applyLayout((Void) result);
		}

	}

	class GalleryClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(Alvina_GreetingPhotoActivity.this,Alvina_GreetingsGridAcivity.class);
			i.putExtra("okk", true);
			// The request code 7 must match the check in onActivityResult.
			startActivityForResult(i, 7);
		}
	}

	class ShareClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			new ShareImageTask().execute();
		}
	}

	/**
	 * captureEditor runs on the UI thread first, so capturedBitmap is ready before SaveImageTask's
	 * background step compresses it.
	 */
	class SaveClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			
		captureEditor();
		new SaveImageTask().execute();

		}
	}
	
	/**
	 * Returns to the start screen with CLEAR_TOP and CLEAR_TASK, then finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		
		final Intent exit = new Intent(this, Alvina_StartActivity.class);

		exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(exit);
		finish();
	}

	/**
	 * Opens a fixed web page through ACTION_VIEW.
	 */
	class DeveloperLinkClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(goToMarket);
		}
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so these listeners
	 * exist when bindViews attaches them.
	 */
	View.OnClickListener backListener = new BackClickListener();
	View.OnClickListener exitListener = new ExitClickListener();
	View.OnClickListener textEditListener = new TextEditClickListener();
	View.OnClickListener sizePanelListener = new SizePanelToggleListener();
	View.OnClickListener rotatePanelListener = new RotatePanelToggleListener();
	View.OnClickListener saveListener = new SaveClickListener();
	View.OnClickListener shareListener = new ShareClickListener();
	View.OnClickListener galleryListener = new GalleryClickListener();
	View.OnClickListener developerListener = new DeveloperLinkClickListener();
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Adds back the keep-screen-on flag that onStop removed.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onStop() {
		// The keep-screen-on flag added in onCreate is dropped once the activity is no longer
		// visible, and onRestart adds it again.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	/**
	 * The progress dialog is dismissed only when the activity is not finishing, and the
	 * keep-screen-on flag is cleared on every destroy.
	 */
	@Override
	protected void onDestroy() {
		if (!isFinishing()) {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();

		}
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
}
