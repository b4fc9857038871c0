/*
 * Turns a group id and a non-null user id list, plus the list's size, into one request packet
 * tagged with the bytes 10 and 1.
 */
package cn.jpush.proto.common.imcommands;

import java.util.List;

public class AddMembersCommand extends ImCommand {
    long groupId;
    List userIds;

	@Override
	protected final ImPacket createPacket(long requestId, String key)
	{
		cn.jpush.im.proto.m request = cn.jpush.im.proto.m.h().a(groupId).a(userIds).a(userIds.size()).a();
		return new ImPacket((byte)10, (byte)1, requestId, key, request);
	}
	
}
