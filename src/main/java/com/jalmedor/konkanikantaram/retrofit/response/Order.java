package com.jalmedor.konkanikantaram.retrofit.response;

/**
 * An order as ResponseOrder carries it under "DataOrder"; no caller reads its fields.
 */
public class Order {
}
