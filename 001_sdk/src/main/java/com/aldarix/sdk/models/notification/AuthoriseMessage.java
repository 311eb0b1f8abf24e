/*
 * Carries an order's id, reference id, number and status together with an EventData payload of
 * ids, reasons and amount. Its fields declare no JSON key names, unlike the request and response
 * models, and every field stays null until its setter runs.
 */
package com.aldarix.sdk.models.notification;

public class AuthoriseMessage {
    private String orderId;
    private String orderReferenceId;
    private String orderNumber;
    private String orderStatus;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public EventData getData() {
        return data;
    }

    public void setData(EventData data) {
        this.data = data;
    }
}
