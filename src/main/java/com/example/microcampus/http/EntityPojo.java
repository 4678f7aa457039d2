/*
 * Parsed form of a backend reply, filled by JSON parsing through its public fields or setters.
 * Callers such as the IM login test ret against "200", then parse data's text again into a
 * concrete type.
 */
package com.example.microcampus.http;

/**
 * The envelope of every backend reply: {"ret": "200", "data": ..., "msg": "..."}. ret "200" means
 * success and "501" an expired login; data is a JSON object or array, or a plain string.
 */
public class EntityPojo {
    public String ret;
    public Object data;
    public String msg;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
