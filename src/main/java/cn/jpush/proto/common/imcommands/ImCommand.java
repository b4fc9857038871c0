package cn.jpush.proto.common.imcommands;

/**
 * An IM command: each kind builds its own request packet.
 */
public abstract class ImCommand {

    abstract ImPacket createPacket(long requestId, String key);
}
