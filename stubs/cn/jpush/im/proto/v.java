/*
 * Stand-in for a JPush IM SDK protocol builder (cn.jpush.im.proto.v, which no registry serves):
 * builds the update-user request u (user id, nickname, avatar).
 */
package cn.jpush.im.proto;

import com.google.protobuf.jpush.c;

public final class v {

	long userId;
	c nickname;
	c avatar;

	v() {
	}

	public v a(long userId) {
		this.userId = userId;
		return this;
	}

	public v a(c nickname) {
		this.nickname = nickname;
		return this;
	}

	public v b(c avatar) {
		this.avatar = avatar;
		return this;
	}

	public u a() {
		return new u(this);
	}
}
