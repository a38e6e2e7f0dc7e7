/*
 * Constant parameter names for an SMS request: key, recipients, message.
 */
package com.jalmedor.konkanikantaram.retrofit;

public interface ApiSMS123 {
    String PARAM_KEY = "apiKey";
    String PARAM_PHONE_NUMBER = "recipients";
    String PARAM_MESSAGE_CONTENT = "messageContent";
}
