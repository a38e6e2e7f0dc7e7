/*
 * Callback pair receiving either the HTTP response or the failure of a Call.
 */
package com.jalmedor.konkanikantaram.retrofit.base;

import retrofit2.Call;
import retrofit2.Response;

public interface ICompleteListener {
    void onResponse(Call<Object> call, Response<Object> response);


    void onFailure(Call<Object> call, Throwable t);

}
