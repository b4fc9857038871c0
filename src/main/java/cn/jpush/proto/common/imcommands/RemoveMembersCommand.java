/*
 * Turns a group id, the size of a non-null user id list and the list itself into one packet tagged
 * with the bytes 11 and 1.
 */
package cn.jpush.proto.common.imcommands;

import java.util.List;

public class RemoveMembersCommand  extends ImCommand {
    long groupId;
    List userIds;

    @Override
    final ImPacket createPacket(long requestId, String key)
	{
		cn.jpush.im.proto.q request = cn.jpush.im.proto.q.h().a(groupId).a(userIds.size()).a(userIds).a();
		return new ImPacket((byte)11, (byte)1, requestId, key, request);
	}
	
}
