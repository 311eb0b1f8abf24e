/*
 * One error entry, read from its error_code key with other keys ignored; ExceptionResponse turns
 * an array of these into codes, keeping their order.
 */
package com.aldarix.sdk.models.exception;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResult {
    @JsonProperty("error_code")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
