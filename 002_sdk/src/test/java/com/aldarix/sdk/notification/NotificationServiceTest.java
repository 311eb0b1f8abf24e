/*
 * Checks the notification service that TamaraClientFactory builds from a configuration holding
 * only the notification key. Tokens are signed with HMAC256 through the auth0 JWT library, and
 * bodies are UTF-8 streams of JSON written with single quotes. Each test calls authenticate,
 * processWebhook or processAuthoriseNotification, passing either a body and a token or a
 * connection that carries both. It then checks the parsed message, or the status code in the
 * response's meta. JUnit builds a new instance, and so a new service, for each test, so no test
 * depends on another's state.
 */
package com.aldarix.sdk.notification;

import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.factory.TamaraClientFactory;
import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.notification.AuthoriseMessage;
import com.aldarix.sdk.models.notification.EventType;
import com.aldarix.sdk.models.notification.WebhookMessage;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Notifications as the API would send them: a JSON body and an HS256 token signed with the key. */
class NotificationServiceTest {
    /**
     * The key set on the service and used to sign every token meant to pass; tokens meant to fail
     * are signed with "another-key".
     */
    private static final String KEY = "notification-key";
    /**
     * Replacing "order_id" with "id" renames only the top-level key, because neither
     * "order_reference_id" nor "capture_id" contains that substring.
     */
    private static final String CAPTURED = json("{'order_id':'o-1','order_reference_id':'ref-1','event_type':'order_captured',"
            + "'data':{'capture_id':'c-1','captured_amount':{'amount':120.5,'currency':'SAR'}}}");
    /**
     * Unlike the webhook body, this one has an order_status and no event_type, and its data holds
     * only a comment.
     */
    private static final String AUTHORISED = json("{'order_id':'o-2','order_reference_id':'ref-2','order_status':'approved',"
            + "'data':{'comment':'approved by the consumer'}}");

    private final ITamaraNotificationService service = TamaraClientFactory.createNotificationService(config());

    private static ApiConfiguration config() {
        ApiConfiguration config = new ApiConfiguration();
        // Only the notification key is set; every other configuration field keeps its default.
        config.notificationPrivateKey = KEY;
        return config;
    }

    private static String json(String text) {
        // Every single quote becomes a double quote, so no value in these bodies may contain an
        // apostrophe.
        return text.replace('\'', '"');
    }

    private static String token(String key) {
        // The token has no expiry claim, so it never goes stale while a test runs.
        return JWT.create().withClaim("order_id", "o-1").sign(Algorithm.HMAC256(key));
    }

    private static InputStream body(String text) {
        // A new stream is made on each call because a stream can be read only once.
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The caller's request: the JDK's own connection would hide its Authorization header. */
    private static HttpURLConnection request(String method, String body) throws Exception {
        // getInputStream hands back the body directly, and connect and disconnect do nothing, so
        // the URL is never contacted.
        HttpURLConnection request = new HttpURLConnection(new URL("http://localhost/notifications")) {
            @Override
            public InputStream getInputStream() {
                return body(body);
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
        request.setRequestMethod(method);
        // This header uses the "Bearer " form, which authenticate accepts as well as the bare
        // token.
        request.setRequestProperty("Authorization", "Bearer " + token(KEY));
        return request;
    }

    @Test
    void authenticateAcceptsOnlyLiveTokensSignedWithTheKey() {
        assertTrue(service.authenticate(token(KEY)));
        assertTrue(service.authenticate("Bearer " + token(KEY)));
        assertFalse(service.authenticate(token("another-key")));
        // This token was signed with the right key but expired a minute ago, so only its expiry
        // makes it fail.
        assertFalse(service.authenticate(JWT.create().withExpiresAt(new Date(System.currentTimeMillis() - 60000))
                .sign(Algorithm.HMAC256(KEY))));
        // Empty and null tokens give false rather than an exception.
        assertFalse(service.authenticate(""));
        assertFalse(service.authenticate(null));
    }

    @Test
    void webhookNotificationGivesTheEventAndItsAmount() {
        WebhookMessage message = service.processWebhook(body(CAPTURED), token(KEY)).getData();
        assertEquals("o-1", message.getOrderId());
        assertEquals("ref-1", message.getOrderReferenceId());
        assertEquals(EventType.ORDER_CAPTUREED, message.getEventType());
        assertEquals("c-1", message.getData().getCaptureId());
        assertEquals(120.5, message.getData().getAmount().getAmount());
        assertEquals("SAR", message.getData().getAmount().getCurrency());

        // A body without order_id is refused with 412 and null data, even though its token is
        // valid.
        ApiResponse<WebhookMessage> noOrderId = service.processWebhook(body(CAPTURED.replace("order_id", "id")), token(KEY));
        assertNull(noOrderId.getData());
        assertEquals(412, noOrderId.getMeta().getStatusCode());
        // A token signed with the wrong key gives the same 412 as a bad body.
        assertEquals(412, service.processWebhook(body(CAPTURED), token("another-key")).getMeta().getStatusCode());
    }

    @Test
    void authoriseNotificationGivesTheOrderStatus() {
        AuthoriseMessage message = service.processAuthoriseNotification(body(AUTHORISED), token(KEY)).getData();
        assertEquals("o-2", message.getOrderId());
        assertEquals("approved", message.getOrderStatus());
        assertEquals("approved by the consumer", message.getData().getComment());
        // An empty token refuses an authorise notification with 412.
        assertEquals(412, service.processAuthoriseNotification(body(AUTHORISED), "").getMeta().getStatusCode());
    }

    @Test
    void connectionOverloadsTakeOnlyPostRequests() throws Exception {
        // These overloads take both the body and the token from the connection, so only the
        // request is passed.
        assertEquals("o-1", service.processWebhook(request("POST", CAPTURED)).getData().getOrderId());
        assertEquals("approved", service.processAuthoriseNotification(request("POST", AUTHORISED)).getData().getOrderStatus());
        // A GET request gives 402 on both overloads, even though its body and token would pass.
        assertEquals(402, service.processWebhook(request("GET", CAPTURED)).getMeta().getStatusCode());
        assertEquals(402, service.processAuthoriseNotification(request("GET", AUTHORISED)).getMeta().getStatusCode());
    }
}
