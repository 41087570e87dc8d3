/*
 * Encrypts a string under the RSA public key held in this class, for the server that holds the
 * matching private key; any failure in parsing, padding or encrypting gives null.
 */
package cn.draritro.gamesdk.base.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaTools {
    /**
     * The fuse server's public key; the server decrypts with its private half.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDCoX3Lvfl9d1Js5gJVBZBLWRbPOIPwYVXsxYVKJm56umL/X/4iZhfoWMWTXxO35YaQZS9XmXG9D0osWsxOKyF48OLv3bhZEED+V8af9dHp6FbVUMMYlT4iad4Fwh1wdxKqMXpAR41FtdbV7YlFZJ+2NLsne2v6p9Ea4sAaIJ0gpwIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding of data under the fuse server's key, as Base64; null on failure.
     */
    public static String encryptByPublicKey(String data) {
        try {
            // The Base64 X.509 key text is decoded and parsed again on every call; nothing is
            // cached between calls.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // With PKCS#1 padding one block takes at most the key's byte length minus 11 bytes of
            // UTF-8 input; longer data makes doFinal throw, and the method then returns null.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
