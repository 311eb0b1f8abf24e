/*
 * The order sent to create a checkout: every BaseOrder field plus an optional risk_assessment,
 * whose Date setters ModelRulesTest shows storing day-month-year text.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Order extends BaseOrder {
    @JsonProperty("risk_assessment")
    private RiskAssessment riskAssessment;

    public RiskAssessment getRiskAssessment() {
        return riskAssessment;
    }

    public void setRiskAssessment(RiskAssessment riskAssessment) {
        this.riskAssessment = riskAssessment;
    }
}
