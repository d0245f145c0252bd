/*
 * Declares one Retrofit call that POSTs a map body to fcm/send, relative to the client's base URL.
 */
package com.priberio.extras;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface {

    String fcmSend = "fcm/send";

    @POST(fcmSend)
    Call<Object> fcmSend(@Body HashMap<String, Object> body);
}
