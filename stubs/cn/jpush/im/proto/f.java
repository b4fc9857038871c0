/*
 * Stand-in for a JPush IM SDK protocol message (cn.jpush.im.proto.f, which no registry serves):
 * the user-list request (user ids), built through d().
 */
package cn.jpush.im.proto;

import java.util.ArrayList;
import java.util.List;

public final class f {

	public final List userIds;

	f(Builder builder) {
		userIds = builder.userIds;
	}

	public static Builder d() {
		return new Builder();
	}

	public static final class Builder {
		List userIds = new ArrayList();

		public Builder a(List userIds) {
			this.userIds.addAll(userIds);
			return this;
		}

		public f a() {
			return new f(this);
		}
	}
}
