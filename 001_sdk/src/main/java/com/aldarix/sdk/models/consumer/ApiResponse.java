package com.aldarix.sdk.models.consumer;

/**
 * A successful call sets data and leaves meta null; a failed one sets meta and leaves data null.
 */
public class ApiResponse<T> {
    private T data;
    private ApiMeta meta;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ApiMeta getMeta() {
        return meta;
    }

    public void setMeta(ApiMeta meta) {
        this.meta = meta;
    }
}
