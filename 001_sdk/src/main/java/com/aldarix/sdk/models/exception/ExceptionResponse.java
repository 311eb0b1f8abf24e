/*
 * Maps an error response body read by Jackson into a message and an array of error entries,
 * ignoring unknown JSON fields. getErrorCodes flattens those entries into a plain array of their
 * codes.
 */
package com.aldarix.sdk.models.exception;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExceptionResponse {

    @JsonProperty("message")
    private String message;
    @JsonProperty("errors")
    private ErrorResult[] errors;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorResult[] getErrors() {
        return errors;
    }

    public void setErrors(ErrorResult[] errors) {
        this.errors = errors;
    }

    /**
     * Returns an empty array, not null, when errors is null or empty. For example, two entries
     * give two codes in array order, and a null code is kept as null.
     */
    public String[] getErrorCodes() {
        // This local list shadows the field, so the field is reached through this.errors below.
        List<String> errors = new ArrayList<>();
        if (this.errors != null && this.errors.length > 0) {
            for (ErrorResult item : this.errors) {
                errors.add(item.getErrorCode());
            }
        }

        return errors.toArray(new String[0]);
    }
}
