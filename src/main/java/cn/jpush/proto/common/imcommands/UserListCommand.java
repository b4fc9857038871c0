/*
 * Wraps a user id list into one request packet tagged with the bytes 19 and 1.
 */
package cn.jpush.proto.common.imcommands;

import java.util.List;

public class UserListCommand  extends ImCommand {
	List userIds;
	
	@Override
	final ImPacket createPacket(long requestId, String key)
    {
        cn.jpush.im.proto.f request = cn.jpush.im.proto.f.d().a(userIds).a();
        return new ImPacket((byte)19, (byte)1, requestId, key, request);
    }

}
