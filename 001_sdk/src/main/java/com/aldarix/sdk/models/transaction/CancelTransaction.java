/*
 * One cancel recorded on an order: its cancel_id and the Money amount canceled, read with unknown
 * keys ignored. ApiClientTest finds the id from a cancel call as the first entry of an order
 * detail's cancels.
 */
package com.aldarix.sdk.models.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelTransaction {
    @JsonProperty("cancel_id")
    private String cancelId;
    @JsonProperty("total_amount")
    private Money totalAmount;

    public String getCancelId() {
        return cancelId;
    }

    public void setCancelId(String cancelId) {
        this.cancelId = cancelId;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
