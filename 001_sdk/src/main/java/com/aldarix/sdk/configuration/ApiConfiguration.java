/*
 * Holds mutable client settings with defaults: the endpoint root, credentials, request timeout,
 * path templates, a logging switch and a retry count.
 */
package com.aldarix.sdk.configuration;

public class ApiConfiguration
{
    public String clientVersion =  "1.0.0";
    public String baseUrl = "https://api-sandbox.tamara.co";

    public String apiToken;
    public String notificationPrivateKey;

    public int requestTimeoutInSeconds = 30;
    public RequestUrl paths = new RequestUrl();

    public boolean useLog = false;
    public int maxRetries = 1;

}
