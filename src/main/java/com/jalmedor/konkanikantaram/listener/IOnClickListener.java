package com.jalmedor.konkanikantaram.listener;

import android.view.View;

/**
 * A view model that handles a click on its view.
 */
public interface IOnClickListener {
    /**
     * view is the view that was clicked, so one handler can tell several controls apart.
     */
    void onClick(View view);
}
