/*
 * Stand-in for a JPush IM SDK protocol message (cn.jpush.im.proto.b, which no registry serves):
 * the query-users request (user ids), built through d().
 */
package cn.jpush.im.proto;

import java.util.ArrayList;
import java.util.List;

public final class b {

	public final List userIds;

	b(Builder builder) {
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

		public b a() {
			return new b(this);
		}
	}
}
