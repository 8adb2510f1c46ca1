package com.telnolix.retouching.entity;

/**
 * A notice in the message list: icon, name, summary, and the type its detail page shows.
 */
public class MessageEntity {
    private int rec;
    private String name;
    private String content;
    private int type;

    /**
     * Values are fixed at construction. With no setters, a changed notice needs a new instance.
     */
    public MessageEntity(int rec, String name, String content, int type) {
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

    public int getType() {
        return type;
    }
}
