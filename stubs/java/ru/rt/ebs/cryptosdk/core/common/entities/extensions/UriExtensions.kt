// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): string to Uri.
package ru.rt.ebs.cryptosdk.core.common.entities.extensions

import android.net.Uri

fun String.parseUri(): Uri = Uri.parse(this)
