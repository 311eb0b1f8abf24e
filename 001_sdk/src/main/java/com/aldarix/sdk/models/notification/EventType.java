/*
 * Lists order notification events, each paired with its wire string, and fromString maps such a
 * string back to its constant.
 */
package com.aldarix.sdk.models.notification;

public enum EventType {
    ORDER_APPROVED("order_approved"),
    ORDER_DECLINED("order_declined"),
    ORDER_AUTHORISED("order_authorised"),
    ORDER_CANCELED("order_canceled"),
    ORDER_CAPTUREED("order_captured"),
    ORDER_REFUNDED("order_refunded"),
    ORDER_EXPIRED("order_expired");

    private final String eventType;

    EventType(String type) {
        eventType = type;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Scans the values in declaration order and matches case-insensitively, so "Order_Approved"
     * gives ORDER_APPROVED. Unknown or null text returns null rather than throwing.
     */
    public static EventType fromString(String text) {
        for (EventType eventType : EventType.values()) {
            if (eventType.getEventType().equalsIgnoreCase(text)) {
                return eventType;
            }
        }
        return null;
    }
}
