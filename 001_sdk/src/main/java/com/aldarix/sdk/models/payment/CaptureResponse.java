/*
 * Result of a capture: the order_id and a new capture_id, which ApiClientTest later finds in the
 * order detail's list of captures. Unknown keys are ignored.
 */
package com.aldarix.sdk.models.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaptureResponse {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("capture_id")
    private String captureId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCaptureId() {
        return captureId;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }
}
