/*
 * Stand-in for a JPush IM SDK protocol message (cn.jpush.im.proto.u, which no registry serves):
 * the update-user request, built through j() with the builder v.
 */
package cn.jpush.im.proto;

import com.google.protobuf.jpush.c;

public final class u {

	public final long userId;
	public final c nickname;
	public final c avatar;

	u(v builder) {
		userId = builder.userId;
		nickname = builder.nickname;
		avatar = builder.avatar;
	}

	public static v j() {
		return new v();
	}
}
