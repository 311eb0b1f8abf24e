/*
 * One payment option: its name, a description and the minimum and maximum Money amounts it
 * accepts, with unknown keys ignored. The payment types and credit pre-check calls both return
 * arrays of these; ApiClientTest reads a 2000 SAR maximum on the first type for SA and filters
 * names by limit.
 */
package com.aldarix.sdk.models.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentType {
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("min_limit")
    private Money minLimit;
    @JsonProperty("max_limit")
    private Money maxLimit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Money getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(Money minLimit) {
        this.minLimit = minLimit;
    }

    public Money getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(Money maxLimit) {
        this.maxLimit = maxLimit;
    }
}
