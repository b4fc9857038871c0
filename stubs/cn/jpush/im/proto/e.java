/*
 * Stand-in for a JPush IM SDK protocol builder (cn.jpush.im.proto.e, which no registry serves):
 * builds the update-group request d (group id, content type, content, subject, extra).
 */
package cn.jpush.im.proto;

import com.google.protobuf.jpush.c;

public final class e {

	long groupId;
	int contentType;
	c content;
	c subject;
	c extra;

	e() {
	}

	public e a(long groupId) {
		this.groupId = groupId;
		return this;
	}

	public e a(int contentType) {
		this.contentType = contentType;
		return this;
	}

	public e a(c content) {
		this.content = content;
		return this;
	}

	public e b(c subject) {
		this.subject = subject;
		return this;
	}

	public e c(c extra) {
		this.extra = extra;
		return this;
	}

	public d a() {
		return new d(this);
	}
}
