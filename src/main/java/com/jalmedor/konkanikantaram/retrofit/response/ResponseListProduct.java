/*
 * Declares a response type with no members beyond those inherited from BaseModel.
 */
package com.jalmedor.konkanikantaram.retrofit.response;

public class ResponseListProduct extends BaseModel {
}
