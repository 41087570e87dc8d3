/*
 * Robolectric tests for the base layer's helpers: manifest meta-data lookup, the charge
 * description fallback, the JSON key check, RSA signing, decimal money arithmetic with MD5 hex
 * output, and lenient parsing of server answers. Each test builds its own inputs. Only the
 * meta-data test depends on outside values: the entries in the test application's manifest. The
 * other tests need no device state beyond Robolectric's Base64 and JSON support.
 */
package cn.draritro.gamesdk.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.draritro.gamesdk.base.entity.CommonBackExitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.TokenInfo;
import cn.draritro.tools.MathUtils;
import cn.draritro.tools.encryption.Md5Utils;

/**
 * The base layer's rules that channels rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {

    @Test
    public void metaDataReadsManifestAndGivesEmptyValuesForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        // Read from the test application's manifest meta-data; the int and the string form of the
        // app id must agree.
        assertEquals(1001, MetaDataUtil.getAppId(context));
        assertEquals("1001", MetaDataUtil.getAppIdSting(context));
        assertEquals("sina_2001", MetaDataUtil.getSinaGameAppkey(context));
        // The UC key comes back as a two-element string array.
        assertArrayEquals(new String[]{"7001", "17"}, MetaDataUtil.getKeyIdUC(context));
        // A key the manifest does not hold: null, 0, null.
        assertNull(MetaDataUtil.getString(context, "kkk_missing"));
        assertEquals(0, MetaDataUtil.getInt(context, "kkk_missing"));
        assertNull(MetaDataUtil.getArray(context, "kkk_missing"));
    }

    @Test
    public void descriptionFallsBackToProductName() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setProductName("60钻石");
        // With no description set, getDes falls back to the product name.
        assertEquals("60钻石", Utils.getDes(info));
        // An empty description counts as missing too, so the product name is still used.
        info.setDes("");
        assertEquals("60钻石", Utils.getDes(info));
        // A non-empty description takes precedence over the product name.
        info.setDes("六十钻石");
        assertEquals("六十钻石", Utils.getDes(info));
        // In the two-argument form, a null second argument yields the first.
        assertEquals("p", Utils.getDes("p", null));
    }

    @Test
    public void jsonKeyMustHoldAValue() throws Exception {
        JSONObject json = new JSONObject("{\"kkk\":{},\"age\":null}");
        assertTrue(Utils.hasJsonKey(json, "kkk"));
        // A key mapped to JSON null counts as absent, unlike a key mapped to an empty object.
        assertFalse(Utils.hasJsonKey(json, "age"));
        assertFalse(Utils.hasJsonKey(json, "none"));
    }

    @Test
    public void signaturesVerifyWithTheKeysPublicHalfAndABadKeyGivesNone() throws Exception {
        // A fresh 1024-bit RSA pair on every run; RsaSign gets the private key as Base64 of its
        // encoded form, without line wrapping.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String sign = RsaSign.sign("order", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
        // The signature must verify as SHA1withRSA over the UTF-8 bytes of the same text, checked
        // with the public half only.
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update("order".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
        // Text that does not decode as a key gives null instead of an exception.
        assertNull(RsaSign.sign("order", "not a key"));
    }

    @Test
    public void moneyIsComputedInDecimalAndDigestsAreLowercaseHex() {
        // fen to yuan, times the rate: 0.29 * 3 is 0.87, not 0.8699999999999999.
        assertEquals(0.87, MathUtils.mul(MathUtils.div(29, 100.0), 3), 0.0);
        // Digests must come out as 32 lowercase hex characters.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.encodeByMD5(""));
    }

    @Test
    public void serverAnswersThatAreNotJsonGiveNothing() {
        // A JSON answer fills the token field.
        assertEquals("t1", TokenInfo.pareJson("{\"access_token\":\"t1\"}").getAccessToken());
        // Non-JSON text such as an HTML page yields null instead of throwing.
        assertNull(TokenInfo.pareJson("<html>"));
        assertEquals(2, CommonBackExitInfo.parseJson("{\"which\":2}").which);
        // An empty answer likewise yields null.
        assertNull(CommonBackExitInfo.parseJson(""));
    }
}
