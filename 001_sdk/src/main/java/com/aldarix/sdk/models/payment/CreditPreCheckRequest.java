/*
 * Asks which payment types a consumer may use for a country, phone number and Money total.
 * ApiClientTest shows the answer depends on the amount: 50 SAR gives only PAY_BY_LATER and 3000
 * SAR only PAY_BY_INSTALMENTS, as each type's limits admit.
 */
package com.aldarix.sdk.models.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditPreCheckRequest {
    @JsonProperty("country_code")
    private String countryCode;
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("total_amount")
    private Money totalAmount;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
