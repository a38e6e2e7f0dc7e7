/*
 * Constants for Facebook login: the permissions to request, and the profile fields to ask for as
 * one comma-separated list.
 */
package com.jalmedor.konkanikantaram.social.facebook;

import java.util.Arrays;
import java.util.List;

public interface IFacebookConfig {
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing a permission at runtime throws
     * UnsupportedOperationException.
     */
    public static final List<String> LOGIN_PERMISSIONS = Arrays.asList("public_profile", "email", "user_photos", "user_birthday");
    public static final String KEY_VALUES_PROFILE = "id,name,email,picture,birthday,gender";
}
