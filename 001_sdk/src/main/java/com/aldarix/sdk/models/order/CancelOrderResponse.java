/*
 * Holds the two identifiers Jackson reads from a cancel-order response, order_id and cancel_id,
 * and exposes them through getters and setters. Any other JSON fields are ignored.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelOrderResponse {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("cancel_id")
    private String cancelId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelId() {
        return cancelId;
    }

    public void setCancelId(String cancelId) {
        this.cancelId = cancelId;
    }
}
