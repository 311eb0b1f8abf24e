/*
 * Implements each interface call by filling an ApiRequest with a configured path, an HTTP method,
 * parameters and an optional body, then handing it to execute along with the type to parse the
 * reply into. Paths come from the shared configuration, so none are written out here. Only
 * createCheckout and authoriseOrder allow timeout retries; every other call passes false, so a
 * timeout returns a 408 at once. Each call starts the retry count at 0.
 */
package com.aldarix.sdk.consumer;

import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.models.consumer.ApiRequest;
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

public class TamaraApiClient extends BaseApiClient implements ITamaraApiClient {

    /**
     * Passes config to the base class, which also builds the logger from it.
     */
    public TamaraApiClient(ApiConfiguration config) {
        super(config);
    }

    @Override
    public ApiResponse<PaymentType[]> getPaymentTypes(String countryCode) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.getPaymentType);
        apiRequest.addParams("country", countryCode);

        return execute(apiRequest, PaymentType[].class, false, 0);
    }

    @Override
    public ApiResponse<CheckoutResponse> createCheckout(Order order) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.createCheckout);
        apiRequest.setMethod("POST");
        apiRequest.setData(order);

        // A timeout repeats the whole POST, order body included, up to maxRetries more times.
        return execute(apiRequest, CheckoutResponse.class, true, 0);
    }

    @Override
    public ApiResponse<AuthoriseOrderResponse> authoriseOrder(String orderId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.authoriseOrder);
        apiRequest.setMethod("POST");
        // Sends no body, only the order id parameter, so execute sets no Content-Type for it.
        apiRequest.addParams("orderId", orderId);

        return execute(apiRequest, AuthoriseOrderResponse.class, true, 0);
    }

    @Override
    public ApiResponse<CancelOrderResponse> cancelOrder(CancelOrderRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.cancelOrder);
        apiRequest.setMethod("POST");
        // The order id is read from the request and sent as a parameter, and the whole request
        // also goes as the JSON body; a null request fails here before execute runs.
        apiRequest.addParams("orderId", request.getOrderId());
        apiRequest.setData(request);

        return execute(apiRequest, CancelOrderResponse.class, false, 0);
    }

    @Override
    public ApiResponse<CaptureResponse> capture(CaptureRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.capture);
        apiRequest.setMethod("POST");
        // The capture request goes only as the body; no parameter is added.
        apiRequest.setData(request);

        return execute(apiRequest, CaptureResponse.class, false, 0);
    }

    @Override
    public ApiResponse<RefundResponse> refund(RefundRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.refund);
        apiRequest.setMethod("POST");
        // Same shape as cancelOrder: the order id as a parameter and the full request as the body.
        apiRequest.addParams("orderId", request.getOrderId());
        apiRequest.setData(request);

        return execute(apiRequest, RefundResponse.class, false, 0);
    }

    @Override
    public ApiResponse<OrderDetail> getOrderDetails(String orderId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.getOrderDetails);
        // Sets no method and no body, only the order id parameter.
        apiRequest.addParams("orderId", orderId);

        return execute(apiRequest, OrderDetail.class, false, 0);
    }

    @Override
    public ApiResponse<OrderDetail> getOrderDetailsByReference(String orderReferenceId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.getOrderDetailsByRef);
        // Uses its own configured path and the orderReferenceId parameter instead of orderId.
        apiRequest.addParams("orderReferenceId", orderReferenceId);

        return execute(apiRequest, OrderDetail.class, false, 0);
    }

    @Override
    public ApiResponse<UpdateOrderReferenceIdResponse> updateOrderReferenceId(UpdateOrderReferenceIdRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.updateOrderReferenceId);
        // PUT with the order id both as a parameter and inside the body.
        apiRequest.setMethod("PUT");
        apiRequest.addParams("orderId", request.getOrderId());
        apiRequest.setData(request);

        return execute(apiRequest, UpdateOrderReferenceIdResponse.class, false, 0);
    }

    @Override
    public ApiResponse<WebhookData> registerWebhook(WebhookRequest webHookRequest) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.registerWebHook);
        apiRequest.setMethod("POST");
        // No id parameter is added: the webhook to register is described entirely by the body.
        apiRequest.setData(webHookRequest);

        return execute(apiRequest, WebhookData.class, false, 0);
    }

    @Override
    public ApiResponse<WebhookData> retrieveWebhook(String webhookId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.retrieveWebhook);
        // Sends only the parameter; the reply is parsed into WebhookData.
        apiRequest.addParams("webhookId", webhookId);

        return execute(apiRequest, WebhookData.class, false, 0);
    }

    @Override
    public ApiResponse<RemoveWebhookResponse> removeWebhook(String webhookId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.removeWebhook);
        // DELETE with only the webhookId parameter; the reply is read into RemoveWebhookResponse.
        apiRequest.setMethod("DELETE");
        apiRequest.addParams("webhookId", webhookId);

        return execute(apiRequest, RemoveWebhookResponse.class, false, 0);
    }

    @Override
    public ApiResponse<WebhookData> updateWebhook(WebhookData webHookRequest) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.updateWebhook);
        apiRequest.setMethod("PUT");
        apiRequest.setData(webHookRequest);
        // The id parameter comes from the body object, so its webhook id must be set before
        // calling.
        apiRequest.addParams("webhookId", webHookRequest.getWebhookId());

        return execute(apiRequest, WebhookData.class, false, 0);
    }

    @Override
    public ApiResponse<PaymentType[]> creditPreCheck(CreditPreCheckRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath(_configuration.paths.creditPreCheck);
        apiRequest.setMethod("POST");
        apiRequest.setData(request);

        // Parsed as a PaymentType array, like getPaymentTypes, but from a POST with a body.
        return execute(apiRequest, PaymentType[].class, false, 0);
    }
}
