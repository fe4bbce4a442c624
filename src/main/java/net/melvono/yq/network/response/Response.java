package net.melvono.yq.network.response;

/**
 * The envelope of every answer of the server: a status code (200 is success), a message and the data.
 */
public class Response<T> {
    private int code;
    private String msg;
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
}
