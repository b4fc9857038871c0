/*
 * Builds one group-update packet, tagged with the bytes 5 and 1, from a group id, a content type
 * and up to three optional strings.
 */
package cn.jpush.proto.common.imcommands;

public class UpdateGroupCommand extends ImCommand {
    @Override
    final ImPacket createPacket(long requestId, String key)
    {
        cn.jpush.im.proto.e builder = cn.jpush.im.proto.d.n().a(groupId).a(contentType);
        // Content, subject and extra are each set only when non-null, so a null field is left out
        // of the request rather than sent empty.
        if(content != null)
            builder.a(com.google.protobuf.jpush.c.a(content));
        if(subject != null)
            builder.b(com.google.protobuf.jpush.c.a(subject));
        if(extra != null)
            builder.c(com.google.protobuf.jpush.c.a(extra));
        return new ImPacket((byte)5, (byte)1, requestId, key, builder.a());
    }

    long groupId;
    int contentType;
    String content;
    String subject;
    String extra;
}
