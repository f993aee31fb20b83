/*
 * Checks a purchase in three stages: verifyPurchase turns away empty input, generatePublicKey
 * builds the PublicKey, and verify checks the signature over the data. Failures are handled by
 * stage. A problem with the key leaves through generatePublicKey's exceptions. A badly encoded
 * signature, a key the Signature engine rejects, or a mismatch all return false.
 */
package com.mellavio.gitarindo.activity

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signed JSON against its signature with the app's RSA public key.
 */
object Security {
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /**
     * True only when the Base64 signature is a valid SHA1withRSA signature of signedData under the
     * Base64 X.509 key; empty data, key or signature give false. A key that cannot be read throws
     * IOException.
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w("Security", "Purchase verification failed: missing data.")
            return false
        }
        // The key is decoded again on every call; nothing is cached between calls.
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        return try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below as
            // an encoding error.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
            // throws InvalidKeySpecException.
            KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // A missing RSA implementation is treated as unrecoverable and rethrown unchecked.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid key encoding: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w("Security", "Base64 decoding failed.")
            return false
        }
        return try {
            val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            // toByteArray encodes with UTF-8, so signedData must be exactly the text that was
            // signed.
            signatureAlgorithm.update(signedData.toByteArray())
            // A well-formed signature that does not match returns false here rather than throwing.
            signatureAlgorithm.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Log.w("Security", "Invalid key specification.")
            false
        } catch (e: SignatureException) {
            Log.w("Security", "Signature exception.")
            false
        }
    }
}
