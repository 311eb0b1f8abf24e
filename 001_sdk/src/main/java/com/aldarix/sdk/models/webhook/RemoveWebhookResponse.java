/*
 * Reply to removing a webhook, holding only the removed webhook_id; ApiClientTest expects it to
 * equal the id that was asked for.
 */
package com.aldarix.sdk.models.webhook;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoveWebhookResponse {
    @JsonProperty("webhook_id")
    private String webhookId;

    public String getWebhookId() {
        return webhookId;
    }

    public void setWebhookId(String webhookId) {
        this.webhookId = webhookId;
    }
}
