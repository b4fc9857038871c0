package cn.jpush.proto.common.imcommands;

/**
 * One IM request: command number, version, request id, key and the protocol request body.
 */
public class ImPacket {
    final byte command;
    final byte version;
    final long requestId;
    final String key;
    final Object body;

    ImPacket(byte command, byte version, long requestId, String key, Object body)
    {
        this.command = command;
        this.version = version;
        this.requestId = requestId;
        this.key = key;
        this.body = body;
    }
}
