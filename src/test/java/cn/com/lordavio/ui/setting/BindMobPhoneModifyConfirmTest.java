package cn.com.lordavio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.Constant;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.Screen;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindMobPhoneModifyConfirmTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	@Test
	public void newNumberIsBoundWithTheCodeSentToIt() throws Exception {
		Constant constant = (Constant) RuntimeEnvironment.getApplication();
		constant.setSessionInfo(new RecordInfo());
		Intent intent = new Intent(constant, BindMobPhoneModifyConfirm.class);
		intent.putExtra("UserName", "张三");
		intent.putExtra("IdNo", "110101199001011234");
		intent.putExtra("IdentityValidS", "2016-01-01");
		intent.putExtra("IdentityValidE", "长期");
		intent.putExtra("Nation", "汉");
		intent.putExtra("License", "北京市公安局");
		intent.putExtra("Address", "北京市");
		intent.putExtra("Birthdate", "1990-01-01");
		final BindMobPhoneModifyConfirm activity = Robolectric.buildActivity(BindMobPhoneModifyConfirm.class, intent)
				.setup().get();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.tokenName != null;
			}
		}));

		activity.newPhoneEdit.setText("13900139000");
		activity.confirmPhoneEdit.setText("13900139000");
		activity.sendCodeButton.performClick();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "13900139000".equals(activity.smsPhone);
			}
		}));
		((EditText) activity.findViewById(R.id.bind_phone_confirm_sms_code)).setText("246810");
		activity.findViewById(R.id.bind_phone_confirm_next_btn).performClick();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		}));

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingSeccess.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("Seccess_Text").contains("13900139000"));
		assertEquals("13900139000", constant.getSessionInfo().getMemo());
	}
}
