package com.aldarix.sdk.notification;

import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.notification.AuthoriseMessage;
import com.aldarix.sdk.models.notification.WebhookMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The token overloads accept the token with or without a "Bearer " prefix. The connection
 * overloads also require a POST request. All process methods report failure in the response meta
 * instead of throwing, while the parse methods throw when a required field is missing or the body
 * is not a JSON object.
 */
public interface ITamaraNotificationService {
    /**
     * Process webhook
     * @param request
     * @return ApiResponse
     */
    ApiResponse<WebhookMessage> processWebhook(HttpURLConnection request);
    /**
     * Process webhook
     * @param requestData
     * @param requestToken
     * @return ApiResponse
     */
    ApiResponse<WebhookMessage> processWebhook(InputStream requestData, String requestToken);
    /**
     * Authentication
     * Auth Token from request (Callback)
     *   @param requestToken
     * @return boolean
     */
    boolean authenticate(String requestToken);
    /**
     * Process authorise notification
     * @param request
     * @return ApiResponse
     */
    ApiResponse<AuthoriseMessage> processAuthoriseNotification(HttpURLConnection request);
    /**
     * Process authorise notification
     * @param requestData
     * @param requestToken
     * @return ApiResponse
     */
    ApiResponse<AuthoriseMessage> processAuthoriseNotification(InputStream requestData, String requestToken);
    /**
     * Parse Authorise Message
     * @param inputStream
     * @return AuthoriseMessage
     * @throws Exception
     */
    AuthoriseMessage parseAuthoriseMessage(InputStream inputStream) throws Exception;
    /**
     * Parse Webhook Message
     * @param inputStream
     * @return WebhookMessage
     * @throws Exception
     */
    WebhookMessage parseWebhookMessage(InputStream inputStream) throws Exception;
}
