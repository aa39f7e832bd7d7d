/*
 * Gson fills the three fields by their JSON names; raw is transient, so Gson skips it and only
 * ApiProvider's converter sets it.
 */
package ru.taltavia.faktura.multibank.network

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a Retrofit call: resultCode 0 is success and `object` the data;
 * otherwise message tells the error. raw is the whole answer text, for ErrorHandler.
 */
class ApiResponse<T> {
    /**
     * Stays 0 when the answer has no resultCode, which reads as success.
     */
    @SerializedName("resultCode")
    var resultCode: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("object")
    var `object`: T? = null

    @Transient
    var raw: String? = null
}
