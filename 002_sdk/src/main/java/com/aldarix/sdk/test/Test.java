/*
 * Runs a command-line smoke check: it fills one ApiConfiguration from up to four arguments, passes
 * it to both an API client and a notification service, calls the client once, then prints the
 * outcome of checking a notification token.
 */
package com.aldarix.sdk.test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.aldarix.sdk.configuration.ApiConfiguration;
import com.aldarix.sdk.consumer.TamaraApiClient;
import com.aldarix.sdk.notification.TamaraNotificationService;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Test {

    public static void main(String[] args) {

        ApiConfiguration config = new ApiConfiguration();

        // Arguments, each optional: base URL, notification key, API token, notification token.
        config.baseUrl = args.length > 0 ? args[0] : "your base url";
        config.notificationPrivateKey = args.length > 1 ? args[1] : "YOUR_NOTIFICATION_PRIVATE_KEY";
        config.apiToken = args.length > 2 ? args[2] : "YOUR_API_TOKEN";

        TamaraApiClient client = new TamaraApiClient(config);

        // The returned value is discarded, so only side effects or exceptions of this call are
        // visible.
        client.getPaymentTypes("SA");

        // Without a fourth argument the placeholder token is what gets checked.
        System.out.print(testNotification(config, args.length > 3 ? args[3] : "YOUR_NOTIFICATION_TOKEN"));
    }


    private static <T> T loadTestData(String fileName, Class<T> type) {
        // The relative path resolves against the process working directory.
        Path path = Paths.get("resources/mock/" + fileName);
        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.readValue(path.toFile(), type);


        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, so callers receive null instead of an exception.
        return null;
    }

    private static boolean testNotification(ApiConfiguration config, String notificationToken){

        // A fresh service is built on every call, using the same configuration object as the
        // client.
        TamaraNotificationService notificationService = new TamaraNotificationService(config);
        return notificationService.authenticate(notificationToken);

    }

}
