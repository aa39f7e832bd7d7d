// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): header access on an adapter answer.
package ru.rt.ebs.cryptosdk.core.http.response.extensions

import ru.rt.ebs.cryptosdk.core.network.entities.models.adapter.response.AdapterResponse

fun AdapterResponse.getHeaders(): Map<String, List<String>> = headers

/** The first Location header (names compared without case), or "" when there is none. */
fun AdapterResponse.getLocation(): String =
    headers.entries.firstOrNull { it.key.equals("Location", ignoreCase = true) }?.value?.firstOrNull() ?: ""
