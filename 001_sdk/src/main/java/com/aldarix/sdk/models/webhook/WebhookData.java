/*
 * A registered webhook: its id, target url and event names. Retrieve returns it, and update takes
 * it with the id set so that url and events are replaced; ApiClientTest then reads back the new
 * values.
 */
package com.aldarix.sdk.models.webhook;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebhookData {
    @JsonProperty("webhook_id")
    private String webhookId;
    @JsonProperty("url")
    private String url;
    @JsonProperty("events")
    private List<String> events;

    public String getWebhookId() {
        return webhookId;
    }

    public void setWebhookId(String webhookId) {
        this.webhookId = webhookId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getEvents() {
        return events;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }
}
