package com.jalmedor.konkanikantaram.main.payment;

/**
 * A subscription package as the backend lists it (subscribe/list-package): its price (in rupees)
 * buys days of access to every video.
 */
public class SubscribeObj {
    public String id;
    public String name;
    /**
     * Kept as text as it is listed; parse it before doing sums with it.
     */
    public String price;
    public int days;
    public String description;
}
