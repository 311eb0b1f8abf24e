/*
 * Extends BaseOrder with an order's state as read from JSON. That state covers the canceled,
 * captured, refunded and wallet-prepaid amounts, a discount, status strings, dates and the grouped
 * transaction lists. Unknown fields are ignored, so extra keys in a response do not fail
 * deserialization.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetail extends BaseOrder {

    /**
     * Typed as Discount rather than Money, although its JSON key names an amount.
     */
    @JsonProperty("discount_amount")
    private Discount discountAmount;
    @JsonProperty("canceled_amount")
    private Money canceledAmount;
    @JsonProperty("captured_amount")
    private Money capturedAmount;
    @JsonProperty("refunded_amount")
    private Money refundedAmount;
    /**
     * Both status fields are kept as raw strings, so any value the server sends passes through
     * without being mapped to a fixed set.
     */
    @JsonProperty("status")
    private String status;
    @JsonProperty("settlement_status")
    private String settlementStatus;
    /**
     * No format annotation is given, so Jackson's default Date handling applies here and to
     * created_at. That default accepts epoch milliseconds or ISO-8601 style text.
     */
    @JsonProperty("settlement_date")
    private Date settlementDate;
    /**
     * The JSON key is plural but maps to a single OrderTransaction object, which itself holds the
     * cancel, capture and refund lists.
     */
    @JsonProperty("transactions")
    private OrderTransaction transaction;
    @JsonProperty("wallet_prepaid_amount")
    private Money walletPrepaidAmount;
    /**
     * Exposed in Java as createdDate through getCreatedDate and setCreatedDate, while the
     * annotation keeps the JSON key as created_at.
     */
    @JsonProperty("created_at")
    private Date createdDate;

    public Discount getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Discount discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Money getCanceledAmount() {
        return canceledAmount;
    }

    public void setCanceledAmount(Money canceledAmount) {
        this.canceledAmount = canceledAmount;
    }

    public Money getCapturedAmount() {
        return capturedAmount;
    }

    public void setCapturedAmount(Money capturedAmount) {
        this.capturedAmount = capturedAmount;
    }

    public Money getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(Money refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public OrderTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(OrderTransaction transaction) {
        this.transaction = transaction;
    }

    public Money getWalletPrepaidAmount() {
        return walletPrepaidAmount;
    }

    public void setWalletPrepaidAmount(Money walletPrepaidAmount) {
        this.walletPrepaidAmount = walletPrepaidAmount;
    }
}
