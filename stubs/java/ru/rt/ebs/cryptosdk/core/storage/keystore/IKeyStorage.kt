// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): the SDK's key-value store; writes take effect on save().
package ru.rt.ebs.cryptosdk.core.storage.keystore

interface IKeyStorage {
    fun putString(key: String, value: String?): IKeyStorage
    fun remove(key: String): IKeyStorage
    fun save()
    fun getString(key: String): String?
}
