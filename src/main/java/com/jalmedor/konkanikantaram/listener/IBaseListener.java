package com.jalmedor.konkanikantaram.listener;

/**
 * Common supertype of the callbacks a list view model or an adapter hands to its item view
 * models; an item casts it to the callback it needs.
 */
public interface IBaseListener {
}
