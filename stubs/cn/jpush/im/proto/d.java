/*
 * Stand-in for a JPush IM SDK protocol message (cn.jpush.im.proto.d, which no registry serves):
 * the update-group request, built through n() with the builder e.
 */
package cn.jpush.im.proto;

import com.google.protobuf.jpush.c;

public final class d {

	public final long groupId;
	public final int contentType;
	public final c content;
	public final c subject;
	public final c extra;

	d(e builder) {
		groupId = builder.groupId;
		contentType = builder.contentType;
		content = builder.content;
		subject = builder.subject;
		extra = builder.extra;
	}

	public static e n() {
		return new e();
	}
}
