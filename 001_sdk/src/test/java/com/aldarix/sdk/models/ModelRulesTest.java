/*
 * Checks model rules that need no server: RiskAssessment's Date setters store day-month-year text,
 * ExceptionResponse derives its error codes from ErrorResult entries in order, and
 * EventType.fromString maps text to constants.
 */
package com.aldarix.sdk.models;

import com.aldarix.sdk.models.exception.ErrorResult;
import com.aldarix.sdk.models.exception.ExceptionResponse;
import com.aldarix.sdk.models.notification.EventType;
import com.aldarix.sdk.models.order.RiskAssessment;
import org.junit.jupiter.api.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ModelRulesTest {

    @Test
    void riskAssessmentDateSettersStoreDayMonthYearText() {
        // GregorianCalendar months are zero-based, hence the Calendar constant; each setter then
        // formats with the same dd-MM-yyyy pattern, padding day and month to two digits.
        Date date = new GregorianCalendar(1990, Calendar.MARCH, 7).getTime();
        RiskAssessment risk = new RiskAssessment();
        risk.setCustomerDob(date);
        risk.setAccountCreationDate(date);
        risk.setPlatformAccountCreationDate(date);
        risk.setLastOrderDate(date);
        assertEquals("07-03-1990", risk.getCustomerDob());
        assertEquals("07-03-1990", risk.getAccountCreationDate());
        assertEquals("07-03-1990", risk.getPlatformAccountCreationDate());
        assertEquals("07-03-1990", risk.getLastOrderDate());

        // The cast picks the Date setter, so the null goes through the conversion and comes back
        // as null.
        risk.setCustomerDob((Date) null);
        assertNull(risk.getCustomerDob());
    }

    @Test
    void errorCodesAreEmptyForNoErrorsAndKeepTheirOrder() {
        ExceptionResponse response = new ExceptionResponse();
        // With no errors set the codes are an empty array, not null.
        assertArrayEquals(new String[0], response.getErrorCodes());

        ErrorResult first = new ErrorResult();
        first.setErrorCode("invalid_country_code");
        ErrorResult second = new ErrorResult();
        second.setErrorCode("amount_exceeded");
        response.setErrors(new ErrorResult[]{first, second});
        assertArrayEquals(new String[]{"invalid_country_code", "amount_exceeded"}, response.getErrorCodes());
    }

    @Test
    void eventTypeFromStringIgnoresCaseAndGivesNullForUnknownText() {
        assertEquals(EventType.ORDER_CAPTUREED, EventType.fromString("order_captured"));
        assertEquals(EventType.ORDER_CAPTUREED, EventType.fromString("ORDER_CAPTURED"));
        // Unmatched text and null both give null rather than an exception.
        assertNull(EventType.fromString("order_shipped"));
        assertNull(EventType.fromString(null));
    }
}
