/*
 * Order fields shared by requests and Order, mapped to snake_case JSON keys with unknown keys
 * ignored on read. Order extends it with a risk assessment, and ApiClientTest builds checkouts by
 * setting reference, country, payment type and total here, leaving orderId for the server to
 * assign.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseOrder {
    /**
     * Left unset when creating a checkout; the id to use afterwards comes back in
     * CheckoutResponse.
     */
    @JsonProperty("order_id")
    private String orderId;
    /**
     * Required for a checkout: ApiClientTest expects a 400 with order_reference_id_required when
     * it is null, and later finds orders by it.
     */
    @JsonProperty("order_reference_id")
    private String orderReferenceId;
    @JsonProperty("order_number")
    private String orderNumber;
    @JsonProperty("description")
    private String description;
    @JsonProperty("country_code")
    private String countryCode;
    /**
     * Text such as PAY_BY_INSTALMENTS, the same names that PaymentType entries carry.
     */
    @JsonProperty("payment_type")
    private String paymentType;
    @JsonProperty("total_amount")
    private Money totalAmount;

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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
