/*
 * Body asking to replace an order's reference id, keyed by order_id. ApiClientTest shows that
 * after the update, looking the order up by the new reference returns the same order_id.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateOrderReferenceIdRequest {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("order_reference_id")
    private String orderReferenceId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderReferenceId() {
        return orderReferenceId;
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = orderReferenceId;
    }
}
