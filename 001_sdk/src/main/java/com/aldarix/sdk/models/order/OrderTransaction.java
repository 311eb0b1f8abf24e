/*
 * Groups the cancel, capture and refund transaction lists of an order, as found under the
 * transactions key of an order detail. Jackson fills each list from its JSON array. A key missing
 * from the response leaves that list null rather than empty, so callers should check before
 * iterating.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.transaction.CancelTransaction;
import com.aldarix.sdk.models.transaction.CaptureTransaction;
import com.aldarix.sdk.models.transaction.RefundTransaction;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTransaction {

    /**
     * Getters return the stored list itself, so changes made through a returned list alter this
     * object.
     */
    @JsonProperty("cancels")
    private List<CancelTransaction> cancels;
    @JsonProperty("captures")
    private List<CaptureTransaction> captures;
    @JsonProperty("refunds")
    private List<RefundTransaction> refunds;

    public List<CancelTransaction> getCancels() {
        return cancels;
    }

    public void setCancels(List<CancelTransaction> cancels) {
        this.cancels = cancels;
    }

    public List<CaptureTransaction> getCaptures() {
        return captures;
    }

    public void setCaptures(List<CaptureTransaction> captures) {
        this.captures = captures;
    }

    public List<RefundTransaction> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundTransaction> refunds) {
        this.refunds = refunds;
    }
}
