/*
 * Builds a user-update packet tagged with the bytes 12 and 1 from a user id and two optional
 * strings.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.u;
import cn.jpush.im.proto.v;

public class UpdateUserCommand extends ImCommand {
	long userId;
	String nickname;
	String avatar;
    @Override
    final ImPacket createPacket(long requestId, String key)
    {
        v builder = u.j().a(userId);
        // A null nickname or avatar is skipped, so only the fields that were given are put into
        // the request.
        if(nickname != null)
            builder.a(com.google.protobuf.jpush.c.a(nickname));
        if(avatar != null)
            builder.b(com.google.protobuf.jpush.c.a(avatar));
        return new ImPacket((byte)12, (byte)1, requestId, key, builder.a());
    }
}
