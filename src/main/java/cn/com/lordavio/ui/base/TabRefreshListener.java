package cn.com.lordavio.ui.base;

/**
 * A host that rebuilds its main tabs after the login state changes.
 */
public interface TabRefreshListener {
	void refrushTabMain();
}
