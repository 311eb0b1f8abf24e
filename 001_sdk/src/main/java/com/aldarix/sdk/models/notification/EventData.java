/*
 * Detail attached to an order message: the ids of a refund, capture or cancel, a decline reason
 * and code, a comment and a Money amount. AuthoriseMessage and WebhookMessage both hold one; no
 * field is filled from another, so any field left unset stays null. No JSON key names are
 * declared.
 */
package com.aldarix.sdk.models.notification;

import com.aldarix.sdk.models.common.Money;

public class EventData {
    private String refundId;
    private String captureId;
    private String cancelId;
    private String declinedReason;
    private String declinedCode;
    private String comment;
    /**
     * A Money object rather than a number, so reading the figure means calling getAmount twice
     * after checking this one for null.
     */
    private Money amount;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getCaptureId() {
        return captureId;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }

    public String getCancelId() {
        return cancelId;
    }

    public void setCancelId(String cancelId) {
        this.cancelId = cancelId;
    }

    public String getDeclinedReason() {
        return declinedReason;
    }

    public void setDeclinedReason(String declinedReason) {
        this.declinedReason = declinedReason;
    }

    public String getDeclinedCode() {
        return declinedCode;
    }

    public void setDeclinedCode(String declinedCode) {
        this.declinedCode = declinedCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }
}
