package com.aldarix.sdk.models.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Converters {

    /**
     * Formats the date as DD-MM-YYYY text, or returns null for a null date.
     */
    public static String convertDateTo_DD_MM_YYYY(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat("dd-MM-yyyy").format(date);
    }
}
