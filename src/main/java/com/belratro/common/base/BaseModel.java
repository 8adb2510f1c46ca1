/*
 * Carries one server reply: its code, its message and the data payload. The constructor sets only
 * code and msg, so an object built with it has null data until the field is filled some other way.
 */
package com.belratro.common.base;

/**
 * The server's reply: {"code":..,"msg":..,"data":..}. Code 200 is success.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public BaseModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
