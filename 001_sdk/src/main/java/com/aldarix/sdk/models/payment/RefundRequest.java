/*
 * Body of a refund: order_id, the Money amount and a comment. ApiClientTest expects
 * amount_exceeded when the amount passes what has been captured, e.g. 150 after capturing 100,
 * while refunding exactly 100 succeeds.
 */
package com.aldarix.sdk.models.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundRequest {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("total_amount")
    private Money totalAmount;
    @JsonProperty("comment")
    private String comment;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
