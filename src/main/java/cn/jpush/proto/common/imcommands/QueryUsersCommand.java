/*
 * Wraps a list of user ids into one request packet tagged with the bytes 18 and 1, keyed by the
 * caller's request id.
 */
package cn.jpush.proto.common.imcommands;

import java.util.List;

public class QueryUsersCommand  extends ImCommand {
    List userIds;

    @Override
    final ImPacket createPacket(long requestId, String key)
    {
        cn.jpush.im.proto.b request = cn.jpush.im.proto.b.d().a(userIds).a();
        return new ImPacket((byte)18, (byte)1, requestId, key, request);
    }
}
