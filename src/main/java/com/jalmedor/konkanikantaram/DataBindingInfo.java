/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalmedor.konkanikantaram;

public class DataBindingInfo {}
