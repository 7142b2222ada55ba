/*
 * Generic holder for one backend reply: a status code, a message and a payload of type T. It is
 * filled through setters and read through getters. Until they are set, the fields stay 0 or null.
 */
package com.branevo.extrefastvpn.model;

// The backend's reply envelope: code 200 with msg "success" and the payload in data.
public class HttpResult<T> {

    private int code;
    private String msg;
    /**
     * The payload's type is fixed by the caller's T. Nothing here checks code or msg before data
     * is read.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
