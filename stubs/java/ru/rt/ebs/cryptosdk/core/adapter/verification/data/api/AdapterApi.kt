// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): the calls to the bank's adapter service.
package ru.rt.ebs.cryptosdk.core.adapter.verification.data.api

import ru.rt.ebs.cryptosdk.core.network.entities.models.adapter.response.AdapterResponse

interface AdapterApi {
    suspend fun requestByParams(params: Map<String, String?>): AdapterResponse
    suspend fun requestByParam(name: String, value: String): AdapterResponse
    suspend fun requestByUrl(url: String, cookie: String?): AdapterResponse
}
