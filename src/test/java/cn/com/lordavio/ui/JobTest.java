package cn.com.lordavio.ui;

import org.junit.After;

/** What each test class that opens the app's screens extends: after each test the portal's replies to it arrive, so that none reaches the next test's set-up. */
public abstract class JobTest {

	@After
	public void letRepliesArrive() throws Exception {
		Screen.settle(null, 10000);
	}
}
