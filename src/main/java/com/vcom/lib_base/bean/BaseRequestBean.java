package com.vcom.lib_base.bean;

/**
 * Common server envelope: a code, a message and the payload.
 */
public class BaseRequestBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
