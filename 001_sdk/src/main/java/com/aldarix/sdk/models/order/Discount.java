/*
 * A named discount with its Money amount, mapped to name and amount JSON keys; unknown keys are
 * ignored on read. Neither field is checked here, so either may be null.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Discount {
    @JsonProperty("name")
    private String name;
    @JsonProperty("amount")
    private Money amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }
}
