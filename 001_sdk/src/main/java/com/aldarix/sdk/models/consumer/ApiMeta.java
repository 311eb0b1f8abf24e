/*
 * Built by the two Failed factories, which fill status, message and codes in one step; the JSON
 * keys are snake_case. ApiClientTest reads statusCode and errorCodes from a failed response's meta
 * and compares the codes in order.
 */
package com.aldarix.sdk.models.consumer;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Describes a failed call: its HTTP status code, message and error codes.
 */
public class ApiMeta {
    @JsonProperty("status_code")
    private int statusCode;
    @JsonProperty("message")
    private String message;
    @JsonProperty("error_codes")
    private String[] errorCodes;

    /**
     * Passes an empty array, so a failure made without codes reports zero codes rather than a null
     * array.
     */
    public static ApiMeta Failed(int statusCode, String message) {
        return Failed(statusCode, message, new String[0]);
    }

    public static ApiMeta Failed(int statusCode, String message, String[] errorCodes) {
        ApiMeta meta = new ApiMeta();
        meta.setStatusCode(statusCode);
        meta.setMessage(message);
        meta.setErrorCodes(errorCodes);
        return meta;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(String[] errorCodes) {
        this.errorCodes = errorCodes;
    }
}
