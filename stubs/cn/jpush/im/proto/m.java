/*
 * Stand-in for a JPush IM SDK protocol message (cn.jpush.im.proto.m, which no registry serves):
 * the add-members request (group id, user ids and their count), built through h().
 */
package cn.jpush.im.proto;

import java.util.ArrayList;
import java.util.List;

public final class m {

	public final long groupId;
	public final List userIds;
	public final int count;

	m(Builder builder) {
		groupId = builder.groupId;
		userIds = builder.userIds;
		count = builder.count;
	}

	public static Builder h() {
		return new Builder();
	}

	public static final class Builder {
		long groupId;
		List userIds = new ArrayList();
		int count;

		public Builder a(long groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder a(List userIds) {
			this.userIds.addAll(userIds);
			return this;
		}

		public Builder a(int count) {
			this.count = count;
			return this;
		}

		public m a() {
			return new m(this);
		}
	}
}
