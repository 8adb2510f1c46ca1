package com.telnolix.retouching.entity;

/**
 * A notice's detail: icon, name, full text and type, shaped like the notice itself.
 */
public class MessageinfoEntity extends MessageEntity {

    /**
     * Takes the same four values in the same order as MessageEntity.
     */
    public MessageinfoEntity(int rec, String name, String content, int type) {
        super(rec, name, content, type);
    }
}
