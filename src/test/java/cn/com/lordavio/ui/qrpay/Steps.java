package cn.com.lordavio.ui.qrpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brametra.activity.CaptureActivity;
import cn.com.braretro.view.LoadingDialog;

import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melvitix.powerenter.PEJNILib;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the payment job tests do: log in, follow the screens the app opens, hand results back, type. */
public class Steps {

	/** The screens opened here, to close (their timers stopped) when the test is done. */
	static final List<ActivityController> opened = new ArrayList<ActivityController>();

	/** The portal's customer logged in on the side menu, the account summary loaded. */
	public static MainActivity login() throws Exception {
		portal.Portal.start();
		ActivityController<MainActivity> controller = Screen.mainController(null);
		opened.add(controller);
		final MainActivity main = controller.get();
		Screen.login(main);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return main.constant.getAccountInfo() != null;
			}
		});
		return main;
	}

	/** Lets the replies arrive: the main looper idle and no loading dialog of the screens for a while (at most ten seconds). */
	public static void settle(Activity... screens) throws Exception {
		settle(10000, screens);
	}

	static void settle(long most, Activity... screens) throws Exception {
		for (long quiet = 0, end = System.currentTimeMillis() + most; quiet < 400 && System.currentTimeMillis() < end; quiet += 20) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			for (Activity screen : screens) {
				LoadingDialog loading = ((BaseActivity) screen).loadingDialog;
				busy |= loading != null && loading.isShowing();
			}
			if (busy) {
				shadowOf(Looper.getMainLooper()).idle();
				quiet = 0;
			}
			Thread.sleep(20);
		}
	}

	/** Opens the screen that from starts (waiting for the replies that lead there). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(final Activity from) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent intent = shadowOf(from).getNextStartedActivity();
		return (T) open(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
	}

	static <T extends Activity> T open(ActivityController<T> screen) {
		opened.add(screen);
		return screen.setup().get();
	}

	/** Closes the screens opened here (last first), once the replies still on their way have arrived (three seconds at most). */
	public static void closeAll() throws Exception {
		Activity[] screens = new Activity[opened.size()];
		for (int i = 0; i < screens.length; i++) {
			screens[i] = (Activity) opened.get(i).get();
		}
		settle(3000, screens);
		for (int i = opened.size() - 1; i >= 0; i--) {
			try {
				opened.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already paused or gone
			}
		}
		opened.clear();
	}

	/** Hands the result of the finished screen child back to parent, which started it. */
	public static void back(Activity parent, Activity child) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void until(Callable<Boolean> done) throws Exception {
		assertTrue(Screen.waitFor(done));
	}

	/** Waits for a toast saying text. */
	public static void toast(final String text) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Clicks the view and returns the toast it shows (null: none). */
	public static String click(Activity activity, int id) {
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types text on the secure keyboard of that name (its earlier input cleared). */
	public static void password(String keyboard, String text) {
		new PEJNILib(keyboard).clearPlaintext();
		PEJNILib.type(keyboard, text);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of the QR code the image view shows. */
	public static String decode(Activity activity, int id) throws Exception {
		Bitmap image = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
		int w = image.getWidth(), h = image.getHeight();
		int[] pixels = new int[w * h];
		image.getPixels(pixels, 0, w, 0, 0, w, h);
		Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
		hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
	}

	/** The album (the media store of the device): one photo, at path. */
	public static class Album extends ContentProvider {
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {path});
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A photo (size pixels square) of a QR code of text, or null when a plain QR reader (the scanner's) misreads it. */
	static BufferedImage photo(String text, ErrorCorrectionLevel level, int size) throws Exception {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.ERROR_CORRECTION, level);
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
			}
		}
		int[] pixels = image.getRGB(0, 0, size, size, null, 0, size);
		try {
			return text.equals(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText()) ? image : null;
		} catch (ReaderException e) {
			return null;
		}
	}

	/** Picks from the album on the scanner a photo (a PNG file) of a QR code of text (one the scanner reads). */
	public static void album(CaptureActivity capture, String text) throws Exception {
		BufferedImage image = null;
		for (int i = 0; image == null && i < 16; i++) {
			image = photo(text, ErrorCorrectionLevel.values()[i / 4], 300 + i % 4 * 50);
		}
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		ImageIO.write(image, "png", photo);
		Album.path = photo.getPath();
		Robolectric.buildContentProvider(Album.class).create("media");
		capture.findViewById(cn.com.lordavio.R.id.btn_local).performClick();
		Intent pick = shadowOf(capture).getNextStartedActivity();
		shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
	}
}
