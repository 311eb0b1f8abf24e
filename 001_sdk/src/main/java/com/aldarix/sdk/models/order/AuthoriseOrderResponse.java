/*
 * Result of authorising an order: its order_id and a status text, unknown keys skipped.
 * ApiClientTest expects status authorised once the consumer has approved, and a failure with
 * invalid_order_status before that.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthoriseOrderResponse {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("status")
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
