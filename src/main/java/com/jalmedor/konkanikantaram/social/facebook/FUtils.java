/*
 * Builds the Facebook Graph picture URL, normal size, for a given user id.
 */
package com.jalmedor.konkanikantaram.social.facebook;

public class FUtils {

	public static String getAvatarUrl(String uid) {
		return "https://graph.facebook.com/"+uid+"/picture?type=normal";
	}
}
