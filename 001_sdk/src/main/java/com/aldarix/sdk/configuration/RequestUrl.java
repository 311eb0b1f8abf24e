/*
 * Groups the relative request paths as public, reassignable string fields. Placeholders in braces,
 * such as {orderId}, {orderReferenceId} or {webhookId}, are not filled in here.
 */
package com.aldarix.sdk.configuration;

public class RequestUrl {
    public String getPaymentType = "/checkout/payment-types";
    public String createCheckout = "/checkout";
    public String authoriseOrder = "/orders/{orderId}/authorise";
    public String cancelOrder = "/merchants/orders/{orderId}/cancel";
    public String capture = "/payments/capture";
    public String refund = "/merchants/orders/{orderId}/refund";
    public String getOrderDetails = "/orders/{orderId}";
    public String getOrderDetailsByRef = "/merchants/orders/reference-id/{orderReferenceId}";
    public String updateOrderReferenceId = "/orders/{orderId}/reference-id";
    public String registerWebHook = "/webhooks";
    /**
     * Retrieve, remove and update share one template string, but each is its own field, so
     * changing one leaves the other two as they are.
     */
    public String retrieveWebhook = "/webhooks/{webhookId}";
    public String removeWebhook = "/webhooks/{webhookId}";
    public String updateWebhook = "/webhooks/{webhookId}";
    public String creditPreCheck = "/checkout/credit-pre-check";

}
