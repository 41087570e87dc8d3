/*
 * Turns a Base64 private key and a string into a Base64 signature; every failure, from bad Base64
 * to a key of the wrong type, ends as a logged null.
 */
package cn.draritro.gamesdk.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSign {
    /**
     * Signs content with SHA1withRSA under privateKey (Base64 PKCS#8); the Base64 signature, or
     * null when the key is unusable.
     */
    public static String sign(String content, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            // The content is hashed as UTF-8, and the signature comes out as Base64 with no line
            // breaks, so whoever checks it must encode both the same way.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Logged with e, so it appears even while Logger.DEBUG is off.
            Logger.e("RsaSign " + e);
            return null;
        }
    }
}
