/*
 * Checks EncryptCardPin.encrypt, which takes an RSA public key as hex of its encoded bytes, a card
 * token and a PIN, and returns hex of an RSA PKCS#1 v1.5 ciphertext. Decrypting it with the
 * matching private key must give the 8-byte block: 0, the PIN length, the PIN digits and F fill,
 * XORed with digits of the token.
 */
package ru.taltavia.faktura.multibank.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.KeyPairGenerator
import javax.crypto.Cipher

class EncryptCardPinTest {

    @Test
    fun encryptedPinDecryptsToThePinBlockOfPinAndCardToken() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val publicHex = keys.public.encoded.joinToString("") { "%02X".format(it) }

        val encrypted = EncryptCardPin.encrypt(publicHex, "1234567890123456", "1234")

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // The hex answer is turned back into bytes two digits at a time before it is decrypted.
        val block = cipher.doFinal(encrypted.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // 041234FFFFFFFFFF xor 0000456789012345 (the token's 12 digits before its last)
        assertEquals("0412719876FEDCBA", block.joinToString("") { "%02X".format(it) })
        // a short token is padded on the left; the padding is random, so the same input differs
        val short = cipher.doFinal(EncryptCardPin.encrypt(publicHex, "98", "0000").chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        assertEquals("040000FFFFFFFF67", short.joinToString("") { "%02X".format(it) })
        // a six-digit PIN fills the same 16 digits: 06123456FFFFFFFF xor 0000456789012345
        val six = cipher.doFinal(EncryptCardPin.encrypt(publicHex, "1234567890123456", "123456").chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // Byte by byte, 56 xor 67 gives 31 and FF xor 89 gives 76.
        assertEquals("0612713176FEDCBA", six.joinToString("") { "%02X".format(it) })
        assertNotEquals(encrypted, EncryptCardPin.encrypt(publicHex, "1234567890123456", "1234"))
    }
}
