package com.jalmedor.konkanikantaram;

/**
 * Ids of the data binding variables (normally generated): _all means every property, viewModel
 * is the one variable each layout declares.
 */
public class BR {
    public static final int _all = 0;

    /**
     * SingleAdapter, SingleFragment and SingleListFragment set their view model under this id.
     */
    public static final int viewModel = 1;
}
