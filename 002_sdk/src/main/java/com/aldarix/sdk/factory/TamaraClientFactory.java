/*
 * Builds the SDK's API client and notification service from one ApiConfiguration; each call
 * returns a new instance typed by its interface, so callers depend only on ITamaraApiClient or
 * ITamaraNotificationService.
 */
package com.aldarix.sdk.factory;

import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.consumer.ITamaraApiClient;
import com.aldarix.sdk.consumer.TamaraApiClient;
import com.aldarix.sdk.notification.ITamaraNotificationService;
import com.aldarix.sdk.notification.TamaraNotificationService;

public class TamaraClientFactory {
    public static ITamaraApiClient createApiClient(ApiConfiguration config){
        return new TamaraApiClient(config);
    }

    public static ITamaraNotificationService createNotificationService(ApiConfiguration config){
        return new TamaraNotificationService(config);
    }
}
