/*
 * Holds a response envelope with ok and token flags and a typed data payload.
 */
package ru.dorvaro.appforemp.data.remote.util;

import androidx.annotation.NonNull;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ApiBaseResponse<T> {

    // These are boxed, so a flag missing from the response stays null rather than false.
    private Boolean ok, token;
    private T data;

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public Boolean getToken() {
        return token;
    }

    public void setToken(Boolean token) {
        this.token = token;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        // The data payload is left out, so logging shows only the two flags.
        return "ok: " + getOk() + "" + " token: " + getToken();
    }
}
