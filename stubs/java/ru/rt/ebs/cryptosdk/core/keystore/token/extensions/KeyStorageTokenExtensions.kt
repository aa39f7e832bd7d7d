// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): tokens kept in the key store.
package ru.rt.ebs.cryptosdk.core.keystore.token.extensions

import ru.rt.ebs.cryptosdk.core.common.entities.models.Token
import ru.rt.ebs.cryptosdk.core.storage.keystore.IKeyStorage

fun IKeyStorage.getToken(key: String): Token? = getString(key)?.let { Token(it) }

fun IKeyStorage.putToken(key: String, token: Token): IKeyStorage = putString(key, token.value)
