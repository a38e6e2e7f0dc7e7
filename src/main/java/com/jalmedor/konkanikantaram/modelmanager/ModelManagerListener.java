/*
 * Callback pair: success with an untyped result object, or a bare error.
 */
package com.jalmedor.konkanikantaram.modelmanager;

public interface ModelManagerListener {
    public void onSuccess(final Object resultObject);

    public void onError();
}
