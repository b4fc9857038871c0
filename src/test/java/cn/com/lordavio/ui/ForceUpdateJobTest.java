/*
 * Covers the customer information flow that a login can trigger. The portal's data is copied with
 * Holdstate set to "1", and login then starts the photo screen. Two ID photos are picked through a
 * gallery popup, and the confirm screen leads to SettingSeccess. A second test walks the messages
 * for missing, empty and wrongly typed photos and for an empty name. The portal.data property is
 * cleared after each test so other tests see the default data.
 */
package cn.com.lordavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.setting.SettingSeccess;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateJobTest extends JobTest {

	@After
	public void defaultCustomer() {
		System.clearProperty("portal.data");
	}

	/** Waits for the activity's next started screen. */
	static Intent next(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	static void pick(ForseModifyClientInfoActivity screen, int slot, String photo) throws Exception {
		screen.findViewById(slot).performClick();
		Screen.tap(screen, R.id.popup_bt_photofromGallery);
		// The started gallery intent is answered with RESULT_OK. A null photo sends no data;
		// otherwise Screen.picked builds the data from the file name.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, photo == null ? null : Screen.picked(photo));
	}

	@Test
	public void loginAsksForTheCustomerInformationFirst() throws Exception {
		File data = File.createTempFile("portal", ".json");
		String text = new String(Files.readAllBytes(new File("stubs/portal/data.json").toPath()), "UTF-8");
		// Only the Holdstate value changes; the rest of the customer data stays as in the shared
		// file.
		Files.write(data.toPath(), text.replace("\"Holdstate\": \"0\"", "\"Holdstate\": \"1\"").getBytes("UTF-8"));
		System.setProperty("portal.data", data.getPath());
		portal.Portal.start();
		MainActivity main = Screen.openMain(null);
		Screen.login(main);

		ForseModifyClientInfoActivity photos = Robolectric.buildActivity(ForseModifyClientInfoActivity.class, next(main)).setup().get();
		pick(photos, R.id.forse_modify_ll_firstPhoto, "front.jpg");
		pick(photos, R.id.forse_modify_ll_secondPhoto, "back.jpg");
		photos.findViewById(R.id.forse_modify_btn_submit).performClick();

		final ForseModifyInfoConfirmActivity confirm = Robolectric.buildActivity(ForseModifyInfoConfirmActivity.class, next(photos)).setup().get();
		assertTrue(Screen.texts(confirm.getWindow().getDecorView()).contains("110101199001011234"));
		// Waits for tokenName to be set before tapping sure.
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return confirm.tokenName != null;
			}
		});
		confirm.findViewById(R.id.sure).performClick();
		assertEquals(SettingSeccess.class.getName(), next(confirm).getComponent().getClassName());
	}

	@Test
	public void photoAndNameChecks() throws Exception {
		// Built without an intent, so no photos are set yet.
		ForseModifyClientInfoActivity photos = Robolectric.buildActivity(ForseModifyClientInfoActivity.class).setup().get();
		photos.findViewById(R.id.forse_modify_btn_submit).performClick();
		assertEquals("请重新上传身份证正面照", ShadowToast.getTextOfLatestToast());
		pick(photos, R.id.forse_modify_ll_firstPhoto, null);
		// Null data gives "error file" and a PNG gives a dialog. A JPG is accepted for the front,
		// so the back photo's toast comes next.
		assertEquals("error file", ShadowToast.getTextOfLatestToast());
		pick(photos, R.id.forse_modify_ll_firstPhoto, "front.png");
		assertEquals("格式不支持，请更换图片", Screen.dialog());
		pick(photos, R.id.forse_modify_ll_firstPhoto, "front.jpg");
		photos.findViewById(R.id.forse_modify_btn_submit).performClick();
		assertEquals("请重新上传身份证背面照", ShadowToast.getTextOfLatestToast());

		ForseModifyInfoConfirmActivity confirm = Robolectric.buildActivity(ForseModifyInfoConfirmActivity.class).setup().get();
		confirm.findViewById(R.id.sure).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
	}
}
