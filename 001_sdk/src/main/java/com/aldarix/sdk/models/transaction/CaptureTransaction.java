/*
 * One capture recorded on an order: its capture_id and the Money amount taken, read with unknown
 * keys ignored. ApiClientTest matches the id returned by a capture call to the first entry of an
 * order detail's captures.
 */
package com.aldarix.sdk.models.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaptureTransaction {
    @JsonProperty("capture_id")
    private String captureId;
    @JsonProperty("total_amount")
    private Money totalAmount;

    public String getCaptureId() {
        return captureId;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
