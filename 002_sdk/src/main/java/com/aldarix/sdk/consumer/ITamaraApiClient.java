/*
 * Declares the calls the payment client offers for payment types, checkout, the order lifecycle,
 * capture, refund, webhooks and credit pre-checks, each returning an ApiResponse of the typed
 * result.
 */
package com.aldarix.sdk.consumer;

import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.order.AuthoriseOrderResponse;
import com.aldarix.sdk.models.order.CancelOrderRequest;
import com.aldarix.sdk.models.order.CancelOrderResponse;
import com.aldarix.sdk.models.order.CheckoutResponse;
import com.aldarix.sdk.models.order.Order;
import com.aldarix.sdk.models.order.OrderDetail;
import com.aldarix.sdk.models.order.UpdateOrderReferenceIdRequest;
import com.aldarix.sdk.models.order.UpdateOrderReferenceIdResponse;
import com.aldarix.sdk.models.payment.CaptureRequest;
import com.aldarix.sdk.models.payment.CaptureResponse;
import com.aldarix.sdk.models.payment.CreditPreCheckRequest;
import com.aldarix.sdk.models.payment.PaymentType;
import com.aldarix.sdk.models.payment.RefundRequest;
import com.aldarix.sdk.models.payment.RefundResponse;
import com.aldarix.sdk.models.webhook.RemoveWebhookResponse;
import com.aldarix.sdk.models.webhook.WebhookData;
import com.aldarix.sdk.models.webhook.WebhookRequest;

public interface ITamaraApiClient {
    /**
     * Returns an array of payment types for the given country code, which is sent as the country
     * parameter.
     */
    ApiResponse<PaymentType[]> getPaymentTypes(String countryCode);

    ApiResponse<CheckoutResponse> createCheckout(Order order);

    ApiResponse<AuthoriseOrderResponse> authoriseOrder(String orderId);

    ApiResponse<CancelOrderResponse> cancelOrder(CancelOrderRequest request);

    ApiResponse<CaptureResponse> capture(CaptureRequest request);

    ApiResponse<RefundResponse> refund(RefundRequest request);

    ApiResponse<OrderDetail> getOrderDetails(String orderId);

    /**
     * Looks an order up by its reference id instead of its order id.
     */
    ApiResponse<OrderDetail> getOrderDetailsByReference(String orderReferenceId);

    ApiResponse<UpdateOrderReferenceIdResponse> updateOrderReferenceId(UpdateOrderReferenceIdRequest request);

    ApiResponse<WebhookData> registerWebhook(WebhookRequest webHookRequest);

    ApiResponse<WebhookData> retrieveWebhook(String webhookId);

    ApiResponse<RemoveWebhookResponse> removeWebhook(String webhookId);

    /**
     * Takes the webhook data itself, whose webhook id selects the webhook to change.
     */
    ApiResponse<WebhookData> updateWebhook(WebhookData webHookRequest);

    /**
     * Returns the same PaymentType array shape as getPaymentTypes, but from a posted request.
     */
    ApiResponse<PaymentType[]> creditPreCheck(CreditPreCheckRequest request);
}
