/*
 * Drives each client call against a PaymentsApiStub server started once for the class on a free
 * port and shared by all tests, so order state lives on between tests and each test that creates
 * an order uses its own reference. Helpers build 300 SAR orders, push an order through checkout,
 * consumer approval and authorisation, and assert failures by checking that data is null and that
 * meta holds the expected status and error codes in order. Further tests cover logging to a file,
 * a wrong token and a server that never replies.
 */
package com.aldarix.sdk.consumer;

import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.factory.TamaraClientFactory;
import com.aldarix.sdk.models.common.Money;
import com.aldarix.sdk.models.consumer.ApiMeta;
import com.aldarix.sdk.models.consumer.ApiRequest;
import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.order.CancelOrderRequest;
import com.aldarix.sdk.models.order.CheckoutResponse;
import com.aldarix.sdk.models.order.Order;
import com.aldarix.sdk.models.order.OrderDetail;
import com.aldarix.sdk.models.order.UpdateOrderReferenceIdRequest;
import com.aldarix.sdk.models.payment.CaptureRequest;
import com.aldarix.sdk.models.payment.CaptureResponse;
import com.aldarix.sdk.models.payment.CreditPreCheckRequest;
import com.aldarix.sdk.models.payment.PaymentType;
import com.aldarix.sdk.models.payment.RefundRequest;
import com.aldarix.sdk.models.payment.RefundResponse;
import com.aldarix.sdk.models.webhook.WebhookData;
import com.aldarix.sdk.models.webhook.WebhookRequest;
import com.aldarix.sdk.stubs.PaymentsApiStub;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Every client call, made through TamaraClientFactory against the stand-in for the payments API. */
class ApiClientTest {
    private static PaymentsApiStub stub;
    private static ITamaraApiClient client;

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 lets the operating system pick a free port, which getPort reports; the client
        // below uses the same token, so its calls are authorised.
        stub = new PaymentsApiStub(0, "api-token");
        client = TamaraClientFactory.createApiClient(config("http://localhost:" + stub.getPort(), "api-token"));
    }

    @AfterAll
    static void stopStub() {
        // Runs once, after every test in the class has finished.
        stub.stop();
    }

    /**
     * Sets the public fields directly; tests that need logging or a short timeout change the
     * returned object before creating a client from it.
     */
    static ApiConfiguration config(String baseUrl, String apiToken) {
        ApiConfiguration config = new ApiConfiguration();
        config.baseUrl = baseUrl;
        config.apiToken = apiToken;
        return config;
    }

    static Money sar(double amount) {
        Money money = new Money();
        money.setAmount(amount);
        money.setCurrency("SAR");
        return money;
    }

    /**
     * Leaves orderId unset, since the server assigns it; a null reference makes the checkout fail,
     * which checkoutNeedsAnOrderReference relies on.
     */
    static Order order(String reference) {
        Order order = new Order();
        order.setOrderReferenceId(reference);
        order.setCountryCode("SA");
        order.setPaymentType("PAY_BY_INSTALMENTS");
        order.setTotalAmount(sar(300));
        return order;
    }

    /** A checkout of 300 SAR that the consumer approved and the merchant authorised. */
    static String authorisedOrder(String reference) {
        String orderId = client.createCheckout(order(reference)).getData().getOrderId();
        // Authorise needs this approval first; authoriseNeedsTheConsumersApproval shows it failing
        // with invalid_order_status without it.
        stub.approve(orderId);
        assertEquals("authorised", client.authoriseOrder(orderId).getData().getStatus());
        return orderId;
    }

    /**
     * Codes are compared by count and order, so passing no codes expects an empty array.
     */
    static void assertFailed(ApiResponse<?> response, int status, String... codes) {
        assertNull(response.getData());
        assertEquals(status, response.getMeta().getStatusCode());
        assertArrayEquals(codes, response.getMeta().getErrorCodes());
    }

    /**
     * Keeps the server's order, so assertions on the result also check the order in which types
     * are listed.
     */
    static String[] names(PaymentType[] types) {
        return Arrays.stream(types).map(PaymentType::getName).toArray(String[]::new);
    }

    @Test
    void paymentTypesOfACountry() {
        ApiResponse<PaymentType[]> response = client.getPaymentTypes("SA");
        assertNull(response.getMeta());
        // Order matters here: the 2000 SAR maximum read below belongs to the first entry,
        // PAY_BY_LATER.
        assertArrayEquals(new String[]{"PAY_BY_LATER", "PAY_BY_INSTALMENTS"}, names(response.getData()));
        assertEquals(2000, response.getData()[0].getMaxLimit().getAmount());
        assertEquals("SAR", response.getData()[0].getMaxLimit().getCurrency());

        // An unknown country code fails with 400 and no data.
        assertFailed(client.getPaymentTypes("XX"), 400, "invalid_country_code");
    }

    @Test
    void creditPreCheckGivesTheTypesWhoseLimitsHoldTheAmount() {
        CreditPreCheckRequest request = new CreditPreCheckRequest();
        request.setCountryCode("SA");
        request.setPhoneNumber("500000000");
        request.setTotalAmount(sar(50));
        // 50 SAR falls within the limits of PAY_BY_LATER only.
        assertArrayEquals(new String[]{"PAY_BY_LATER"}, names(client.creditPreCheck(request).getData()));
        request.setTotalAmount(sar(3000));
        // 3000 SAR is above the 2000 SAR maximum of PAY_BY_LATER read in paymentTypesOfACountry,
        // leaving only PAY_BY_INSTALMENTS.
        assertArrayEquals(new String[]{"PAY_BY_INSTALMENTS"}, names(client.creditPreCheck(request).getData()));
    }

    @Test
    void checkoutNeedsAnOrderReference() {
        ApiResponse<CheckoutResponse> response = client.createCheckout(order("ref-checkout"));
        assertNotNull(response.getData().getOrderId());
        assertNotNull(response.getData().getCheckoutId());
        assertNotNull(response.getData().getCheckoutUrl());

        assertFailed(client.createCheckout(order(null)), 400, "order_reference_id_required");
    }

    @Test
    void authoriseNeedsTheConsumersApproval() {
        String orderId = client.createCheckout(order("ref-authorise")).getData().getOrderId();
        // Authorising before approval fails, yet the order can still be authorised once approved.
        assertFailed(client.authoriseOrder(orderId), 400, "invalid_order_status");
        stub.approve(orderId);
        assertEquals("authorised", client.authoriseOrder(orderId).getData().getStatus());
    }

    /**
     * Captures in SAR; each successful call adds to the order's captured total.
     */
    static ApiResponse<CaptureResponse> capture(String orderId, double amount) {
        CaptureRequest capture = new CaptureRequest();
        capture.setOrderId(orderId);
        capture.setTotalAmount(sar(amount));
        return client.capture(capture);
    }

    /**
     * Refunds in SAR with a fixed comment; the server weighs the amount against what has been
     * captured.
     */
    static ApiResponse<RefundResponse> refund(String orderId, double amount) {
        RefundRequest refund = new RefundRequest();
        refund.setOrderId(orderId);
        refund.setTotalAmount(sar(amount));
        refund.setComment("one item returned");
        return client.refund(refund);
    }

    @Test
    void captureInPartsUpToTheTotal() {
        String orderId = authorisedOrder("ref-capture");
        // The order total is 300, so capturing 100 leaves it partially captured.
        assertNotNull(capture(orderId, 100).getData().getCaptureId());
        assertEquals("partially_captured", client.getOrderDetails(orderId).getData().getStatus());
        // 100 already captured plus 250 would be 350, above 300, so the capture is refused and
        // nothing is added.
        assertFailed(capture(orderId, 250), 400, "amount_exceeded");
        // 100 plus 200 reaches exactly 300, which makes the order fully captured.
        assertNotNull(capture(orderId, 200).getData().getCaptureId());
        assertEquals("fully_captured", client.getOrderDetails(orderId).getData().getStatus());
    }

    @Test
    void refundOfWhatWasCaptured() {
        String orderId = authorisedOrder("ref-refund");
        capture(orderId, 100);
        // Only 100 was captured, so a 150 refund is refused.
        assertFailed(refund(orderId, 150), 400, "amount_exceeded");
        assertEquals(orderId, refund(orderId, 100).getData().getOrderId());
        // Refunding all 100 captured still gives partially_refunded, as the test expects for an
        // order of 300.
        assertEquals("partially_refunded", client.getOrderDetails(orderId).getData().getStatus());
    }

    @Test
    void orderDetailsByIdAndReferenceShowAmountsAndTransactions() {
        // A random suffix keeps the reference unique on the shared server, so the lookup by
        // reference can only find this order.
        String reference = "ref-details " + UUID.randomUUID();
        String orderId = authorisedOrder(reference);
        String captureId = capture(orderId, 300).getData().getCaptureId();
        String refundId = refund(orderId, 120).getData().getRefundId();

        // Both lookups must give the same detail: a full capture of 300, then 120 refunded, so the
        // status is partially_refunded.
        for (OrderDetail detail : Arrays.asList(client.getOrderDetails(orderId).getData(),
                client.getOrderDetailsByReference(reference).getData())) {
            assertEquals(orderId, detail.getOrderId());
            assertEquals(reference, detail.getOrderReferenceId());
            assertEquals("partially_refunded", detail.getStatus());
            assertEquals(300, detail.getCapturedAmount().getAmount());
            assertEquals(120, detail.getRefundedAmount().getAmount());
            assertEquals(captureId, detail.getTransaction().getCaptures().get(0).getCaptureId());
            assertEquals(refundId, detail.getTransaction().getRefunds().get(0).getRefundId());
            assertEquals(120, detail.getTransaction().getRefunds().get(0).getTotalAmount().getAmount());
            assertNotNull(detail.getCreatedDate());
        }
        // An unknown order id gives 404 with not_found.
        assertFailed(client.getOrderDetails("no-such-order"), 404, "not_found");
    }

    @Test
    void cancelAnAuthorisedOrder() {
        String orderId = authorisedOrder("ref-cancel");
        CancelOrderRequest cancel = new CancelOrderRequest();
        cancel.setOrderId(orderId);
        cancel.setTotalAmount(sar(300));
        // Cancelling the full 300 of an authorised order that has no captures is expected to give
        // status canceled.
        String cancelId = client.cancelOrder(cancel).getData().getCancelId();

        OrderDetail detail = client.getOrderDetails(orderId).getData();
        assertEquals("canceled", detail.getStatus());
        assertEquals(300, detail.getCanceledAmount().getAmount());
        assertEquals(cancelId, detail.getTransaction().getCancels().get(0).getCancelId());
    }

    @Test
    void updatedReferenceFindsTheOrder() {
        String orderId = client.createCheckout(order("ref-old")).getData().getOrderId();
        UpdateOrderReferenceIdRequest request = new UpdateOrderReferenceIdRequest();
        request.setOrderId(orderId);
        // Appending the order id keeps the new reference unique among the tests sharing the
        // server.
        request.setOrderReferenceId("ref-new " + orderId);
        assertNotNull(client.updateOrderReferenceId(request).getData().getMessage());
        assertEquals(orderId, client.getOrderDetailsByReference("ref-new " + orderId).getData().getOrderId());
    }

    @Test
    void webhookLifecycle() {
        WebhookRequest request = new WebhookRequest();
        request.setUrl("https://merchant.example/hooks");
        request.setEvents(Arrays.asList("order_approved", "order_captured"));
        String webhookId = client.registerWebhook(request).getData().getWebhookId();
        // Retrieve returns the url that register stored.
        assertEquals(request.getUrl(), client.retrieveWebhook(webhookId).getData().getUrl());

        WebhookData update = new WebhookData();
        update.setWebhookId(webhookId);
        update.setUrl("https://merchant.example/new-hooks");
        update.setEvents(Arrays.asList("order_refunded"));
        // The update's own result is not checked; the retrieve below proves it took effect.
        client.updateWebhook(update);
        WebhookData stored = client.retrieveWebhook(webhookId).getData();
        assertEquals(update.getUrl(), stored.getUrl());
        assertEquals(update.getEvents(), stored.getEvents());

        assertEquals(webhookId, client.removeWebhook(webhookId).getData().getWebhookId());
        // After removal the same id is no longer found.
        assertFailed(client.retrieveWebhook(webhookId), 404, "not_found");
    }

    @Test
    void anAfternoonDateInTheBodyKeepsItsHour() {
        Map<String, Object> data = new HashMap<>();
        // Month 11 is the twelfth month because GregorianCalendar months start at zero; hour 15
        // puts the time in the afternoon.
        data.put("url", new GregorianCalendar(2026, 11, 17, 15, 30, 0).getTime());
        data.put("events", Arrays.asList("order_approved"));
        ApiRequest request = new ApiRequest();
        request.setPath("/webhooks");
        request.setMethod("POST");
        request.setData(data);
        // Calls BaseApiClient directly so that a raw map holding a Date can be sent as the body.
        BaseApiClient base = new BaseApiClient(config("http://localhost:" + stub.getPort(), "api-token"));
        // The expected text uses a 24-hour clock, so the hour stays 15 rather than 03; the Date
        // went in under url, and the test expects that text back in the same field.
        assertEquals("17-12-2026 15:30:00", base.execute(request, WebhookData.class, false, 0).getData().getUrl());
    }

    @Test
    void callsAreLoggedOnlyWhenUseLogIsSet() throws Exception {
        // A random run id makes the references unique, so text left in the log by earlier runs can
        // neither satisfy nor break the checks.
        String run = UUID.randomUUID().toString();
        ApiConfiguration config = config("http://localhost:" + stub.getPort(), "api-token");
        // Made while useLog is still false, so this checkout must not appear in the log.
        TamaraClientFactory.createApiClient(config).createCheckout(order("unlogged-" + run));
        // The same config object is changed, and a new client is then created from it.
        config.useLog = true;
        TamaraClientFactory.createApiClient(config).createCheckout(order("logged-" + run));

        // Relative path, resolved against the working directory of the test run.
        String logged = new String(Files.readAllBytes(Paths.get("target/api-client.log")), StandardCharsets.UTF_8);
        assertFalse(logged.contains("unlogged-" + run), logged);
        // The log must hold both the request, with its JSON body, and the response, with the
        // checkout_id key.
        assertTrue(logged.contains("INFO  Request: " + config.baseUrl + "/checkout"), logged);
        assertTrue(logged.contains("\"order_reference_id\":\"logged-" + run + "\""), logged);
        assertTrue(logged.contains("INFO  Response from: " + config.baseUrl + "/checkout"), logged);
        assertTrue(logged.contains("\"checkout_id\""), logged);
    }

    @Test
    void aWrongApiTokenIsUnauthorized() {
        // The stub was started with api-token, so a client with any other token gets 401
        // unauthorized.
        ITamaraApiClient stranger = TamaraClientFactory.createApiClient(config("http://localhost:" + stub.getPort(), "other"));
        assertFailed(stranger.getPaymentTypes("SA"), 401, "unauthorized");
    }

    @Test
    void aServerThatNeverAnswersTimesOut() throws Exception {
        // A bound socket that nothing ever accepts from: the operating system completes
        // connections into its backlog of 50, but no byte is read or answered, so each call waits
        // out its timeout.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            ApiConfiguration config = config("http://127.0.0.1:" + silent.getLocalPort(), "api-token");
            // A one-second timeout keeps the test short.
            config.requestTimeoutInSeconds = 1;
            ITamaraApiClient slow = TamaraClientFactory.createApiClient(config);

            // A checkout that times out is expected to end with 500 and both NETWORK_TIMEOUT and
            // MAX_RETRY_ATTEMPTS, in that order.
            assertFailed(slow.createCheckout(order("ref-timeout")), 500, "NETWORK_TIMEOUT", "MAX_RETRY_ATTEMPTS");
            // A payment-types call, unlike the checkout, is expected to end with 408 and
            // NETWORK_TIMEOUT alone.
            ApiMeta meta = slow.getPaymentTypes("SA").getMeta();
            assertEquals(408, meta.getStatusCode());
            assertArrayEquals(new String[]{"NETWORK_TIMEOUT"}, meta.getErrorCodes());
        }
    }
}
