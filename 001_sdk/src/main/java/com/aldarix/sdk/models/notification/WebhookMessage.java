/*
 * Holds the same order identifiers and EventData payload as AuthoriseMessage, but marks the event
 * with an EventType instead of a status string. ModelRulesTest shows EventType.fromString matching
 * names regardless of case and giving null for unknown text or null.
 */
package com.aldarix.sdk.models.notification;

public class WebhookMessage {
    private String orderId;
    private String orderReferenceId;
    private String orderNumber;
    private EventType eventType;
    private EventData data;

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

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public EventData getData() {
        return data;
    }

    public void setData(EventData data) {
        this.data = data;
    }
}
