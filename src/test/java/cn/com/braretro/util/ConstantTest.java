/*
 * Robolectric test checking that the running application object is a Constant and that the
 * ImageLoader singleton is already initialized at startup.
 */
package cn.com.braretro.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

	@Test
	public void startsAsTheApplicationAndSetsUpTheImageLoader() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Constant);
		assertTrue(ImageLoader.getInstance().isInited());
	}
}
