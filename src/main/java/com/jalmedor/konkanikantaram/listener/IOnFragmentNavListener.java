package com.jalmedor.konkanikantaram.listener;

/**
 * Told by a screen fragment when its back control is used, so the host can remove it.
 */
public interface IOnFragmentNavListener {
    /**
     * The fragment only reports the back press; removing it is left to the host.
     */
    void onFragmentBack();
}
