// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): an answer of the adapter service (status, headers, body).
package ru.rt.ebs.cryptosdk.core.network.entities.models.adapter.response

data class AdapterResponse(
    val code: Int,
    val headers: Map<String, List<String>>,
    val body: String? = null,
)
