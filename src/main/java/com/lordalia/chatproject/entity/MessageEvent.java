package com.lordalia.chatproject.entity;

/**
 * An event-bus message: a code that says what happened, and its payload.
 */
public class MessageEvent<T> {
    /**
     * Receivers must know from code what data holds; nothing here checks it.
     */
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MessageEvent{code=" + code + ", data=" + data + '}';
    }
}
