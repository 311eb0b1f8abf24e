/*
 * Writes request, response and object logs through Log4j, turning payloads into JSON with Jackson.
 * Logging is switched on once, at construction, by config.useLog; when it is off the logger stays
 * null and every method returns without doing anything.
 */
package com.aldarix.sdk.logger;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.aldarix.sdk.configuration.ApiConfiguration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApiLogger {
    private Logger _logger;

    public ApiLogger(ApiConfiguration config){
        if (config.useLog){
            _logger = LogManager.getLogger(ApiLogger.class);
        }
    }

    public void logRequest(String url, Object requestData){
        if (_logger != null){
            _logger.info("Request: " + url);
            // Only request bodies are skipped when null; logResponse passes its data straight to
            // info, where Jackson writes a null as the text null.
            if (requestData != null)
                info(requestData);
        }
    }

    public void logResponse(String url, Object responseData){
        if (_logger != null){
            _logger.info("Response from: " + url);
            info(responseData);
        }
    }

    public void info(Object obj){
        if (_logger != null){
            ObjectMapper mapper = new ObjectMapper();
            try {
                _logger.info(mapper.writeValueAsString(obj));
            }
            catch (Exception e){
                _logger.error(e.getMessage());
            }
        }
    }

    public void error(Object obj){
        if (_logger != null){
            ObjectMapper mapper = new ObjectMapper();
            try {
                _logger.error(mapper.writeValueAsString(obj));
            }
            catch (Exception e){
                _logger.error(e.getMessage());
            }
        }
    }
}
