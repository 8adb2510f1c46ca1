package com.telnolix.retouching.entity;

/**
 * A notice's detail: icon, name, full text and type.
 */
public class MessageinfoEntity {
    private int rec;
    private String name;
    private String content;
    private int type;

    public MessageinfoEntity(int rec, String name, String content, int type) {
        this.rec = rec;
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public int getRec() {
        return rec;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
