/*
 * A sum as a numeric amount plus a currency code, mapped to JSON amount and currency keys with
 * unknown keys skipped on read; order, payment, transaction and notification models embed it for
 * totals and limits.
 */
package com.aldarix.sdk.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Money {
    @JsonProperty("amount")
    private double amount;
    @JsonProperty("currency")
    private String currency;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
