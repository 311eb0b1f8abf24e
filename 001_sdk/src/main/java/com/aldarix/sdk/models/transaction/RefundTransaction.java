/*
 * One refund recorded on an order: its refund_id and the Money amount returned, read with unknown
 * keys ignored. ApiClientTest matches a refund call's id to the first refunds entry and checks its
 * amount of 120.
 */
package com.aldarix.sdk.models.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundTransaction {
    @JsonProperty("refund_id")
    private String refundId;
    @JsonProperty("total_amount")
    private Money totalAmount;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
