/*
 * Encrypts a card PIN. The PIN field and a 16-digit field built from the card token are XORed into
 * an 8-byte PIN block. That block is RSA-encrypted with PKCS#1 v1.5 padding under a hex-encoded
 * X.509 public key and returned as uppercase hex. Because that padding is random, the same inputs
 * give a different result on each call.
 */
package ru.taltavia.faktura.multibank.util

import com.google.android.gms.common.util.Hex
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class EncryptCardPin {

    companion object {
        private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"

        @JvmStatic
        fun encrypt(publicKey: String, identityCardToken: String, pin: String): String {
            val pinHex = getPinHex(pin)
            // Both fields are read as hex numbers, so a PIN or token with non-hex characters
            // throws NumberFormatException.
            val pinInt = BigInteger(pinHex, 16)
            val cardID = getCardID(identityCardToken)
            val cardInt = BigInteger(cardID, 16)
            val padCipher = Cipher.getInstance(CIPHER_ALGORITHM)
            padCipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey))
            return Hex.bytesToStringUppercase(
                padCipher.doFinal(Hex.stringToBytes(getPinBlockHexString(pinInt, cardInt)))
            )
        }

        /**
         * PIN "1234" gives "041234FFFFFFFFFF": a zero, the length as one hex digit, the PIN, then F
         * filler up to 16 digits.
         */
        private fun getPinHex(pin: String) = "0${pin.length.toString(16)}${pin}".padEnd(16, 'F')

        // Rightmost 12 digits of the card token without its last digit, left-padded with zeros
        private fun getCardID(identityCardToken: String): String {
            var identifier = identityCardToken
            if (identifier.length < 12) {
                identifier = identifier.padStart(12, '0')
            } else if (identifier.length > 12) {
                // Only tokens longer than 12 characters lose their last digit. For example,
                // "4000001234567899" keeps indices 3 to 14, "000123456789", so the field is
                // "0000000123456789".
                identifier = identifier.subSequence(identifier.length - 13, identifier.length - 1)
                    .toString()
            }
            return "0000$identifier"
        }

        private fun getPinBlockHexString(pinHex: BigInteger, cardID: BigInteger): String {
            // toString(16) drops leading zeros, so padStart restores 16 digits. For example,
            // "041234FFFFFFFFFF" XOR "0000000123456789" is 41234fedcba9876, which is padded back
            // to "041234fedcba9876".
            return pinHex.xor(cardID).toString(16).padStart(16, '0')
        }

        private fun getPublicKey(publicKey: String): PublicKey {
            val keyBytes = Hex.stringToBytes(publicKey)
            val spec = X509EncodedKeySpec(keyBytes)
            val kf = KeyFactory.getInstance("RSA")
            return kf.generatePublic(spec)
        }
    }
}
