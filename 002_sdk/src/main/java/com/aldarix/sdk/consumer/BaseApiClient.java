/*
 * Sends one HTTP call to the configured API and turns its result into an ApiResponse: parsed data
 * on success, or a failed ApiMeta with a status and error codes. Subclasses build an ApiRequest
 * and pass it to execute. The URL is the request path resolved against baseUrl, and the bearer
 * token and timeout come from the shared configuration. Request and response are passed to the
 * logger. Timeouts can be retried by execute calling itself with a higher count, and exceptions
 * caught inside execute are mapped to a status rather than thrown.
 */
package com.aldarix.sdk.consumer;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.logger.ApiLogger;
import com.aldarix.sdk.models.consumer.ApiMeta;
import com.aldarix.sdk.models.consumer.ApiRequest;
import com.aldarix.sdk.models.consumer.ApiResponse;
import com.aldarix.sdk.models.exception.ExceptionResponse;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;

public class BaseApiClient {
    /**
     * Shared with subclasses, which read its paths; execute reads baseUrl, maxRetries,
     * requestTimeoutInSeconds, apiToken and clientVersion from it.
     */
    protected ApiConfiguration _configuration;
    protected ApiLogger _logger;

    public BaseApiClient(ApiConfiguration config) {
        _configuration = config;
        _logger = new ApiLogger(config);
    }

    /**
     * retries counts attempts already made, and callers start at 0. With retryIfError true and
     * maxRetries 2, the calls with retries 0, 1 and 2 connect, and the call with 3 returns the
     * failure below without sending a request.
     */
    protected <T> ApiResponse<T> execute(ApiRequest request, Class<T> responseType, boolean retryIfError, int retries) {
        if (retryIfError && retries > _configuration.maxRetries) {
            ApiResponse<T> response = new ApiResponse<>();
            // Reported as status 500 with both codes, since only a run of timeouts can raise the
            // count this far.
            response.setMeta(ApiMeta.Failed(500, "The request reaches max retry attempts", new String[]{
                    "NETWORK_TIMEOUT", "MAX_RETRY_ATTEMPTS"
            }));
            _logger.error(response);
            return response;
        } else {
            try {
                URL url = new URL(_configuration.baseUrl);
                // Resolves the built path against baseUrl by java.net.URL rules, so an absolute
                // value would replace the base entirely.
                url = new URL(url, request.buildRequestUrl());
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                try {
                    con.setRequestMethod(request.getMethod());
                    if (_configuration.requestTimeoutInSeconds > 0) {
                        // Converts seconds to milliseconds for both connect and read, e.g. 30
                        // gives 30000; zero or below keeps the connection's defaults.
                        con.setConnectTimeout(_configuration.requestTimeoutInSeconds * 1000);
                        con.setReadTimeout(_configuration.requestTimeoutInSeconds * 1000);
                    }
                    con.setRequestProperty("Accept", "application/json");
                    con.addRequestProperty("Authorization", "Bearer " + _configuration.apiToken);
                    con.addRequestProperty("User-Agent", "Tamara Client SDK " + _configuration.clientVersion);
                    con.setDoOutput(true);

                    _logger.logRequest(url.toString(), request.getData());
                    // Only requests with data get a JSON body; dates are written as dd-MM-yyyy
                    // HH:mm:ss and null fields are left out.
                    if (request.getData() != null) {
                        con.setRequestProperty("Content-Type", "application/json; utf-8");
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.setDateFormat(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"));
                        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                        byte[] requestData = mapper.writeValueAsBytes(request.getData());
                        try (OutputStream os = con.getOutputStream()) {
                            os.write(requestData, 0, requestData.length);
                        }
                    }

                    ObjectMapper mapper = new ObjectMapper();
                    // getInputStream throws for an error status, which sends non-2xx replies to
                    // the catch below; this mapper uses default settings, not the ones set for the
                    // request.
                    T data = mapper.readValue(con.getInputStream(), responseType);
                    ApiResponse<T> response = new ApiResponse<>();
                    response.setData(data);
                    _logger.logResponse(url.toString(), response);
                    return response;
                } catch (SocketTimeoutException socketTimeoutException) {
                    // Retry on timeout until the configured maximum is exceeded
                    if (retryIfError) {
                        // Recursing with the raised count repeats the whole request, ending at the
                        // max-retry branch above.
                        retries++;
                        return execute(request, responseType, true, retries);
                    }
                    ApiResponse<T> response = new ApiResponse<>();
                    response.setMeta(ApiMeta.Failed(408, socketTimeoutException.getMessage(), new String[]{"NETWORK_TIMEOUT"}));
                    return response;
                } catch (Exception ex) {
                    // A successful status means the failure happened while handling the response body
                    if (con.getResponseCode() >= 200 && con.getResponseCode() <= 299) {
                        ApiResponse<T> response = new ApiResponse<>();
                        response.setMeta(ApiMeta.Failed(con.getResponseCode(), ex.getMessage(), new String[]{
                                "SERVER_ERROR"
                        }));
                        _logger.error(response);
                        return response;
                    } else {
                        // For an error status the body is read from the error stream as
                        // ExceptionResponse, so the server's message and codes reach the caller;
                        // if that read fails, the outer catch reports a 500.
                        ObjectMapper mapper = new ObjectMapper();
                        ExceptionResponse error = mapper.readValue(con.getErrorStream(), ExceptionResponse.class);
                        ApiResponse<T> response = new ApiResponse<>();
                        response.setMeta(ApiMeta.Failed(con.getResponseCode(), error.getMessage(), error.getErrorCodes()));
                        _logger.error(response);
                        return response;
                    }
                }
            } catch (Exception e) {
                // Reached when building the URL or opening the connection fails, or when the error
                // handling above throws; each case becomes 500 SERVER_ERROR, and the exception
                // itself is logged.
                ApiResponse<T> response = new ApiResponse<>();
                response.setMeta(ApiMeta.Failed(500, e.getMessage(), new String[]{"SERVER_ERROR"}));
                _logger.error(e);
                return response;
            }
        }
    }
}
