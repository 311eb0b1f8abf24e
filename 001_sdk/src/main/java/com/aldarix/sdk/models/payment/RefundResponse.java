/*
 * Result of a refund: the order_id and a new refund_id, which ApiClientTest matches against the
 * first refund in the order detail's transactions. Unknown keys are skipped.
 */
package com.aldarix.sdk.models.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundResponse {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("refund_id")
    private String refundId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
