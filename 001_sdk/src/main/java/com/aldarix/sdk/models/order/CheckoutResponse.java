/*
 * Result of creating a checkout: the new order_id, a checkout_id and the checkout_url, unknown
 * keys skipped. The order_id is what later authorise, capture, refund and detail calls take;
 * ApiClientTest expects all three fields non-null on success.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutResponse {
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("checkout_id")
    private String checkoutId;
    @JsonProperty("checkout_url")
    private String checkoutUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }
}
