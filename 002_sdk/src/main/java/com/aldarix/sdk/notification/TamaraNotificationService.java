/*
 * Checks and decodes incoming notifications: a bearer JWT is verified against an HMAC-256 key from
 * ApiConfiguration, then the JSON body is read with Jackson into an AuthoriseMessage or
 * WebhookMessage. Each process method comes in two forms. The connection form first rejects
 * non-POST requests and takes the token from the Authorization header. The stream form is given
 * the token directly. Both forms call authenticate before the parse method and wrap the outcome in
 * an ApiResponse, with data on success and a failed ApiMeta otherwise. Exceptions from
 * authentication and parsing are caught and logged through ApiLogger instead of being thrown.
 */
package com.aldarix.sdk.notification;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.logger.ApiLogger;
import com.aldarix.sdk.models.common.Money;
import com.aldarix.sdk.models.consumer.ApiMeta;
import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.notification.AuthoriseMessage;
import com.aldarix.sdk.models.notification.EventData;
import com.aldarix.sdk.models.notification.EventType;
import com.aldarix.sdk.models.notification.WebhookMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class TamaraNotificationService implements ITamaraNotificationService {
    private ApiLogger _logger;
    /**
     * Shared secret for the HMAC-256 check in authenticate, read once at construction, so later
     * changes to the configuration object do not reach this instance.
     */
    private final String _privateKey;

    public TamaraNotificationService(ApiConfiguration config){
        _logger = new ApiLogger(config);
        _privateKey = config.notificationPrivateKey;
    }

    /**
     * Process authorise Notification
     *   @param request
     * @return ApiResponse
     */
    public ApiResponse<AuthoriseMessage> processAuthoriseNotification(HttpURLConnection request) {
        ApiResponse<AuthoriseMessage> response = new ApiResponse<AuthoriseMessage>();

        // The method is checked before authentication, so a non-POST request is turned away
        // without reading its header or body; a null method also fails this comparison.
        if (!"post".equalsIgnoreCase(request.getRequestMethod())) {
            response.setMeta(ApiMeta.Failed(402, "Method is not allowed"));
            _logger.error("ProcessWebhook: Method is not allowed");
            return response;
        }

        // A missing header becomes an empty token, which fails authentication; a rejected token
        // and an unreadable body both fall through to the same 412 result below.
        if (authenticate(request)) {
            AuthoriseMessage authoriseMsg;
            try {
                authoriseMsg = parseAuthoriseMessage(request.getInputStream());
                response.setData(authoriseMsg);
                return response;
            } catch (Exception e) {
                _logger.error(e.getMessage());
            }
        }
        // Reached when authentication failed or parsing threw; the caller gets no data and the
        // same code for either case.
        response.setMeta(ApiMeta.Failed(412, "ForbiddenException"));
        return response;
    }
    /**
     * Process authorise Notification
     * @param requestData
     * @param requestToken
     * @return ApiResponse
     */
    public ApiResponse<AuthoriseMessage> processAuthoriseNotification(InputStream requestData, String requestToken) {
        ApiResponse<AuthoriseMessage> response = new ApiResponse<AuthoriseMessage>();
        // This form has no HTTP method check; it only verifies the given token and then parses the
        // given stream.
        if (authenticate(requestToken)) {
            AuthoriseMessage authoriseMsg;
            try {
                authoriseMsg = parseAuthoriseMessage(requestData);
                response.setData(authoriseMsg);
                return response;
            } catch (Exception e) {
                _logger.error(e.getMessage());
            }
        }
        response.setMeta(ApiMeta.Failed(412, "ForbiddenException"));
        return response;
    }

    /**
     * Process webhook
     *
     * @param request
     * @return ApiResponse
     */
    public ApiResponse<WebhookMessage> processWebhook(HttpURLConnection request) {
        ApiResponse<WebhookMessage> response = new ApiResponse<WebhookMessage>();

        if (!"post".equalsIgnoreCase(request.getRequestMethod())) {
            response.setMeta(ApiMeta.Failed(402, "Method is not allowed"));
            _logger.error("ProcessWebhook: Method is not allowed");
            return response;
        }

        if (authenticate(request)) {
            WebhookMessage webhookMsg;
            try {
                // A body without order_id, order_reference_id or event_type makes
                // parseWebhookMessage throw NullPointerException, which this catch turns into the
                // 412 result.
                webhookMsg = parseWebhookMessage(request.getInputStream());
                response.setData(webhookMsg);
                return response;
            } catch (Exception e) {
                _logger.error(e.getMessage());
            }
        }
        response.setMeta(ApiMeta.Failed(412, "ForbiddenException"));
        return response;
    }

    /**
     * Process webhook
     * @param requestData
     * @param requestToken
     * @return ApiResponse
     */
    public ApiResponse<WebhookMessage> processWebhook(InputStream requestData, String requestToken)
    {
        ApiResponse<WebhookMessage> response = new ApiResponse<WebhookMessage>();

        if (authenticate(requestToken))
        {
            WebhookMessage webhookMsg;
            try
            {
                webhookMsg = parseWebhookMessage(requestData);
                response.setData( webhookMsg);
                return response;
            }
            catch (Exception e)
            {
                _logger.error(e.getMessage());
            }
        }
        response.setMeta(ApiMeta.Failed(412, "ForbiddenException"));
        return response;
    }

    /**
     * Authentication
     * Auth Token from request (Callback)
     * @param requestToken
     * @return boolean
     */
    public boolean authenticate(String requestToken){
        try {
            // An empty token returns false without logging; a null one throws NullPointerException
            // here, which the catch logs before returning false.
            if (requestToken.length() > 0) {
                // Drops the first seven characters when the token starts with Bearer, e.g. "Bearer
                // abc.def.ghi" becomes "abc.def.ghi".
                if (requestToken.startsWith("Bearer")) {
                    requestToken = requestToken.substring("Bearer ".length());
                }
                // The verifier is rebuilt on every call from _privateKey; java-jwt's verify throws
                // on a bad signature, a different algorithm or an expired token, so reaching the
                // return means the token passed.
                Algorithm algorithm = Algorithm.HMAC256(_privateKey);
                JWTVerifier verifier = JWT.require(algorithm)
                        .build();
                verifier.verify(requestToken);
                return true;
            }
        }
        catch (Exception e){
            _logger.error(e.getMessage());
        }
        return false;
    }

    private String getAuthorizationString(HttpURLConnection request){
        // Returns the header with a leading Bearer prefix removed, or an empty string when the
        // header is absent or empty, so authenticate(String) gets no null from this path.
        String auth = request.getRequestProperty("Authorization");
        if (auth != null && auth.length() > 0) {
            if (auth.startsWith("Bearer")) {
                auth = auth.substring("Bearer ".length());
            }
            return auth;
        }
        return "";
    }

    /**
     * Authentication
     * Auth Token from request (Callback)
     *
     * @param request
     */
    private boolean authenticate(HttpURLConnection request){
        String requestToken = getAuthorizationString(request);
        return authenticate(requestToken);
    }

    /**
     * Parse Authorise Message
     * @param inputStream
     * @throws Exception
     */
    public AuthoriseMessage parseAuthoriseMessage(InputStream inputStream) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // The body is read untyped into a map so each field can be taken by its JSON name;
        // required keys use get(...).toString() and throw NullPointerException when absent, while
        // optional ones become null.
        Map<String, Object> mapData = mapper.readValue(inputStream, Map.class);
        AuthoriseMessage objMessage = new AuthoriseMessage();
        objMessage.setOrderId(mapData.get("order_id").toString());
        objMessage.setOrderReferenceId(mapData.get("order_reference_id").toString());
        objMessage.setOrderNumber(mapData.containsKey("order_number") ? mapData.get("order_number").toString() : null);
        objMessage.setOrderStatus(mapData.containsKey("order_status") ? mapData.get("order_status").toString() : null);
        // data is optional; if it is present but not a JSON object, parseEventData returns null
        // and the message's data is set to null.
        if (mapData.containsKey("data")){
            EventData eventData = parseEventData(mapData.get("data"),mapper);
            objMessage.setData(eventData);
        }
        return objMessage;
    }

    /**
     * Parse Webhook Message
     * @param inputStream
     * @throws Exception
     */
    public WebhookMessage parseWebhookMessage(InputStream inputStream) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> mapData = mapper.readValue(inputStream, Map.class);
        WebhookMessage objMessage = new WebhookMessage();
        objMessage.setOrderId(mapData.get("order_id").toString());
        objMessage.setOrderReferenceId(mapData.get("order_reference_id").toString());
        objMessage.setOrderNumber(mapData.containsKey("order_number") ? mapData.get("order_number").toString() : null);
        objMessage.setEventType( EventType.fromString(mapData.get("event_type").toString()));
        if (mapData.containsKey("data")){
            EventData eventData = parseEventData(mapData.get("data"),mapper);
            objMessage.setData(eventData);
        }

        return objMessage;
    }

    private EventData parseEventData(Object objEventData,ObjectMapper mapper){
        // Only a JSON object yields EventData; an array, string or number gives null.
        if (objEventData instanceof Map) {
            Map<String, Object> mapEventData = (Map<String, Object>) objEventData;

            EventData eventData = new EventData();
            // Each id, reason, code and comment is optional and copied as text via toString, so a
            // numeric value arrives in its string form, e.g. 42 becomes "42".
            eventData.setRefundId(mapEventData.containsKey("refund_id") ? mapEventData.get("refund_id").toString() : null);
            eventData.setCaptureId(mapEventData.containsKey("capture_id") ? mapEventData.get("capture_id").toString() : null);
            eventData.setCancelId(mapEventData.containsKey("cancel_id") ? mapEventData.get("cancel_id").toString() : null);
            eventData.setDeclinedReason(mapEventData.containsKey("declined_reason") ? mapEventData.get("declined_reason").toString() : null);
            eventData.setDeclinedCode(mapEventData.containsKey("declined_code") ? mapEventData.get("declined_code").toString() : null);
            eventData.setComment(mapEventData.containsKey("comment") ? mapEventData.get("comment").toString() : null);
            // Only one amount is kept, chosen in the order captured, refunded, canceled: data
            // holding both captured_amount and refunded_amount sets the captured one. convertValue
            // maps the nested object onto Money and throws IllegalArgumentException if it does not
            // fit, which the process methods catch.
            if (mapEventData.containsKey("captured_amount")){
                eventData.setAmount(mapper.convertValue(mapEventData.get("captured_amount"),Money.class));
            }
            else if (mapEventData.containsKey("refunded_amount")){
                eventData.setAmount(mapper.convertValue(mapEventData.get("refunded_amount"),Money.class));
            }
            else if (mapEventData.containsKey("canceled_amount")){
                eventData.setAmount(mapper.convertValue(mapEventData.get("canceled_amount"),Money.class));
            }
            return eventData;
        }
        return null;
    }
}
