package cn.draritro.gamesdk.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;

/**
 * The base layer's rules that channels rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {

    @Test
    public void metaDataReadsManifestAndGivesEmptyValuesForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1001, MetaDataUtil.getAppId(context));
        assertEquals("1001", MetaDataUtil.getAppIdSting(context));
        assertEquals("sina_2001", MetaDataUtil.getSinaGameAppkey(context));
        // A key the manifest does not hold: null, 0, false.
        assertNull(MetaDataUtil.getKeyIdUC(context));
        assertNull(MetaDataUtil.getAppSecret(context));
        assertEquals(0, MetaDataUtil.getPlatformChannelId(context));
        assertFalse(MetaDataUtil.getH5GameFlag(context));
    }

    @Test
    public void descriptionFallsBackToProductName() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setProductName("60钻石");
        assertEquals("60钻石", Utils.getDes(info));
        info.setDes("");
        assertEquals("60钻石", Utils.getDes(info));
        info.setDes("六十钻石");
        assertEquals("六十钻石", Utils.getDes(info));
        assertEquals("p", Utils.getDes("p", null));
    }

    @Test
    public void jsonKeyMustHoldAValue() throws Exception {
        JSONObject json = new JSONObject("{\"kkk\":{},\"age\":null}");
        assertTrue(Utils.hasJsonKey(json, "kkk"));
        assertFalse(Utils.hasJsonKey(json, "age"));
        assertFalse(Utils.hasJsonKey(json, "none"));
    }
}
