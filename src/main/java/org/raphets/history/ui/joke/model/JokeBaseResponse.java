package org.raphets.history.ui.joke.model;

/**
 * Wrapper of the joke service: code 10000 means success.
 */
public class JokeBaseResponse<T> {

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
}
