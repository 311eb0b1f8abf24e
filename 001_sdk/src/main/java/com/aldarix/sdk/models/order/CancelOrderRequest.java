/*
 * Body of a cancel call: the order_id and the Money amount to cancel. ApiClientTest cancels the
 * full 300 of an authorised order and then expects status canceled with a canceled amount of 300.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelOrderRequest {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("total_amount")
    private Money totalAmount;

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
}
