/*
 * Turns a number into a class-name string under the com.android.splus.sdk package. As a side
 * effect, it pushes a preset of booleans into the object returned by
 * FuctionManager.getFuctionManager(). The one static method switches on the selector and picks a
 * two-segment suffix. For most selectors it also calls setValue with six booleans. It then logs
 * the full name and returns it. Code that reads those booleans from FuctionManager depends on this
 * method having run first, because this is where each selector's set is written. Several selectors
 * share a suffix but pass different booleans, and selectors without a case produce only the
 * package prefix.
 */
package com.android.splus.sdk.apiinterface;

/**
 * Has no fields and no instance state. The only state touched is whatever
 * FuctionManager.getFuctionManager() returns, through setValue and, for a single selector,
 * setShareSdk.
 */
public class ClassConstants {
    /**
     * Returns "com.android.splus.sdk." followed by the suffix chosen for selectSdk, and issues the
     * FuctionManager calls for that selector on the way. Any int is accepted. Values with no case
     * label, such as 1, 7, 11 or any negative number, leave the suffix empty and make no
     * FuctionManager call. For example, selectSdk 1 returns "com.android.splus.sdk." with its
     * trailing dot and nothing after it. Calling the method again with a matched selector issues
     * the same calls again.
     */
    public static String getClassPackName(int selectSdk){
    	// Starts empty so that an unmatched selector leaves the switch with nothing to append. A
    	// null can never reach the concatenation below.
    	String packName = "";
        // Case labels are not in numeric order; 1111, 1291 and 66666 sit among much smaller
        // values. A Java switch matches by value, so position has no effect. Duplicate labels
        // would not compile, so each number reaches exactly one branch, though many numbers share
        // a suffix. Every branch except the run of empty labels 275 to 281 ends in break, so no
        // other branch's calls spill into the next one.
        switch(selectSdk){
            // Worked example: selectSdk 0 sets the suffix "_test._Test" and passes true, true,
            // true, false, false, true to setValue. The method then returns
            // "com.android.splus.sdk._test._Test".
            case 0:
                packName = "_test._Test";
                // setValue takes six positional booleans that are told apart only by position. A
                // new case has to keep the same argument order as the branches around it.
                FuctionManager.getFuctionManager().setValue(true, true, true, false, false, true);
                break;
            // Case 2 passes true in all six positions. Case 55 is the only other branch with true
            // in each of the first five, and it passes false in the sixth.
            case 2:
                packName = "_91._91";
                FuctionManager.getFuctionManager().setValue(true, true, true, true, true, true);
                break;
            // Case 3 passes false in the first five positions and true only in the sixth. Many
            // later branches use the same pattern, for example 17, 21, 22, 23 and 24.
            case 3:
                packName = "_uc._UC";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            // Case 4 is the only branch that makes a second FuctionManager call after setValue.
            case 4:
                packName = "_360._360";
                FuctionManager.getFuctionManager().setValue(false, true, true, false, false, true);
                // setShareSdk(true) is issued only here. No other branch calls setShareSdk, so
                // choosing any other selector leaves that setting as this method found it rather
                // than setting it to false.
                FuctionManager.getFuctionManager().setShareSdk(true);
                break;
            // Case 5 picks a suffix but makes no FuctionManager call, so whatever FuctionManager
            // held before stays in place. Cases 9, 39, 333 and 336 behave the same way.
            case 5:
                packName = "_dl._DL";
                break;
            // The label shares its line with the assignment. This is only layout; the branch works
            // like the others.
            case 6:packName = "_xiaomi._XIAOMI";
                // Passes false in all six positions. Every all-false branch, such as 15, 28, 32
                // and 41, sends the identical set.
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 8:
                packName = "_gfan._GFAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 9:
                packName = "_oppo._OPPO";
                break;
            case 10:
                packName = "_wdj._WDJ";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 15:
                packName = "_huawei._HUAWEI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            // Cases 191, 222, 228, 229, 262, 267, 268 and 272 reuse this suffix with the same six
            // booleans. The fall-through run 275 to 282 reuses the suffix as well, but passes
            // false in the sixth position.
            case 16:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 17:
                packName = "_lenovo._LENOVO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 21:
                packName = "_kk._KK";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 22:
                packName = "_mz._MZ";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            // Cases 284 and 285 repeat this suffix with identical booleans, so all three selectors
            // return the same string and make the same call.
            case 23:
                packName = "_vivo._VIVO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 24:
                packName = "_bd._BD";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 25:
                packName = "_yiwan._YIWAN";
                FuctionManager.getFuctionManager().setValue(true, false, true, false, false, true);
                break;
            case 26:
                packName = "_ouwan._OUWAN";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, false);
                break;
            case 27:
                packName = "_mzw._MZWan";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 28:
                packName = "_maopao._MAOPAO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            // Worked example: selectSdk 30 passes true, false, false, true, false, true. The same
            // six values appear under cases 37, 104 and 127, each with its own suffix.
            case 30:
                packName = "_az._AZ";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
                break;
            case 31:
                packName = "_kp._KP";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 32:
                packName = "_jingli._JingLi";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 33:
                packName = "_egame._EGame";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 34:
                packName = "_bykr._BYKR";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 35:
                packName = "_aiqiyi._Aiqiyi";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 36:
                packName = "_pptv._PPTV";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
                break;
            case 37:
                packName = "_37wan._37Wan";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
                break;
            case 39:
                packName = "_3g._3GGame";
                break;
            // Case 40 and case 129 pass the same booleans, true, false, false, true, false, false.
            // They share the first suffix segment but end in different class segments, so the
            // returned strings differ.
            case 40:
                packName = "_mmy._MMYGame";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
                break;
            case 41:
                packName = "_feiliu._FeiLiu";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 42:
                packName = "_jolo._JOLO";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 43:
                packName = "_mshop._MShop";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
            	break;
            case 44:
                packName = "_g4399._G4399";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 45:
                packName = "_sougou._Sougou";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, true, true);
                break;
            case 46:
                packName = "_bf._BF";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 47:
                packName = "_unipay._UniPay";
                FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
                break;
            case 48:
                packName = "_mm._MM";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            // Case 98 repeats this suffix with the same all-false set, so selectors 50 and 98 are
            // interchangeable to this method.
            case 50:
                packName = "_r2._R2";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 51:
                packName = "_xy._XY";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            // Worked example: selectSdk 1111 passes false five times and then true. It returns
            // "com.android.splus.sdk._caike._CAIKE", even though the label sits between 51 and 53.
            case 1111:
                packName = "_caike._CAIKE";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 53:
                packName = "_sina._Sina";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
                break;
            case 54:
                packName = "_you49._You49";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 55:
                packName = "_tbt._TBT";
                FuctionManager.getFuctionManager().setValue(true, true, true, true, true, false);
                break;
            case 56:
                packName = "_yk._YK";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, true, true);
                break;
            // Cases 93, 151 and 182 reuse this suffix, and each passes false, false, true, false,
            // false, false, the same as here.
            case 58:
                packName = "_tw._TW";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 59:
                packName = "_yaya._YAYA";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);
                break;
            case 60:
                packName = "_lewan._LeWan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 61:
                packName = "_suning._SuNing";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
                break;
            case 62:
                packName = "_atm._ATM";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 63:
                packName = "_yyh._YYH";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);
                break;
            case 65:
                packName = "_shoumeng._ShouMeng";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, true, false);
                break;
            // Case 66666 is the largest label. Because the switch is on int, any value can be
            // tested, and values not listed still take the empty-suffix path.
            case 66666:
                packName = "_kuaifa._KUAIFA";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            // Case 67 and case 71 return the same suffix but pass different booleans. Case 67
            // passes true, false, false, false, true, false, while case 71 passes all false, so
            // the two selectors give the same string with different setValue arguments.
            case 67:
                packName = "_kw._KW";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);
                break;
            case 68:
                packName = "_ld._Ld";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, true, false);
                break;
            case 70:
                packName = "_yl._YL";
                FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
                break;
            case 71:
                packName = "_kw._KW";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 75:
                packName = "_shuyou._SHUYOU";
                FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
                break;
            case 76:
                packName = "_nmb._NMB";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);
                break;
            case 79:
                packName = "_zy._ZY";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 80:
                packName = "_ls._LS";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 81:
                packName = "_cb._CB";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);
                break;
            case 83:
                packName = "_efunfun._Efunfun";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 85:
                packName = "_yw._YW";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 87:
                packName = "_yyGame._YYGame";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
                break;
            case 88:
                packName = "_yyPC._YYPC";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 89:
                packName = "_ddWan._DDWan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 90:
                packName = "_hiBOX._HiBOX";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 91:
                packName = "_wYW._WYW";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 93:
                packName = "_tw._TW";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 96:
                packName = "_ldmb._LdMB";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 97:
                packName = "_jsy._JSY";
                FuctionManager.getFuctionManager().setValue(false, false, true, true, true, true);
                break;
            case 98:
                packName = "_r2._R2";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 102:
                packName = "_lhh._LHH";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            // Case 103 and case 234 share the first suffix segment but end in different class
            // segments. They also pass different booleans: all false here, and true only in the
            // sixth position for 234.
            case 103:
                packName = "_guopan._XX";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 104:
                packName = "_itools._ITOOLS";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
                break;
            // This suffix and its set (true, false, true, true, false, true) recur under cases
            // 225, 242, 243, 265 and 266. Cases 96, 237 and 240 pass the same set with other
            // suffixes.
            case 105:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 106:
                packName = "_anfeng._ANFENG";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 111:
                packName = "_caohua._CAOHUA";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 112:
                packName = "_cc._CC";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 113:
                packName = "_lvanclub._LvanClub";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 114:
                packName = "_xyouxiqun._XYOUXIQUN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 115:
                packName = "_pj._PJ";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);
                break;
            case 1291:
                packName = "_xunlei._XUNLEI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 116:
                packName = "_kaopu._KAOPU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 117:
                packName = "_mgwan._MGWAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            // Case 118 calls setValue before assigning the suffix, the reverse of the branches
            // around it. The order does not matter because neither step reads the other's result.
            case 118:
            	FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                packName = "_kdbus._KDBUS";
                break;
            case 119:
                packName = "_kugo._KUGO";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, false, true);
                break;
            case 120:
                packName = "_lffan._LFFAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 121:
                packName = "_lw._LW";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 122:
                packName = "_yumi._YUMI";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 123:
                packName = "_huli._HULI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 125:
                packName = "_jugame._JUGAME";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 126:
                packName = "_ff._FF";
                FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
                break;
            case 127:
                packName = "_ql._QL";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
                break;
            case 128:
                packName = "_qk._QK";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 129:
                packName = "_mmy._MMY";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
                break;
            case 130:
                packName = "_aimei._AIMEI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 131:
                packName = "_forgame._ForGame";
                FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
                break;
            case 132:
                packName = "_japan._Japan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 134:
                packName = "_s7273._S7273";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 135:
                packName = "_asyx._ASYX";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 137:
                packName = "_youyoucun._YOUYOUCUN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 138:
                packName = "_lb._LB";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 139:
                packName = "_moping._MOPING";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 140:
                packName = "_eagame._EAGame";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 146:
                packName = "_qy._QY";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 147:
                packName = "_jm._JM";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 148:
                packName = "_nd._ND";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 149:
                packName = "_yaowan._YAOWAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 150:
                packName = "_qitianledi._QITIANLEDI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 151:
                packName = "_tw._TW";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 154:
                packName = "_baoruan._BAORUAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 156:
                packName = "_douwan._DOUWAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 157:
                packName = "_benshouji._BENSHOUJI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 158:
                packName = "_languang._LANGUANG";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 162:
                packName = "_shenqi._SHENQI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 163:
                packName = "_youleyuan._YOULEYUAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 164:
                packName = "_dianyou._DIANYOU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 167:
                packName = "_youxitanzi._YOUXITANZI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 168:
                packName = "_renxinyou._RENXINYOU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 169:
                packName = "_pengyouwan._PENGYOUWAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 170:
                packName = "_jinritoutiao._JINRITOUTIAO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 171:
                packName = "_neihanduanzi._NEIHANDUANZI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 172:
                packName = "_yeshen._YESHEN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;

            // The labels jump from 172 to 178, so selectors 173 to 177 have no case and return
            // only the package prefix.
            case 178:
                packName = "_tiantianyouxi._TIANTIANYOUXI";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 179:
                packName = "_haima._HAIMA";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 180:
                packName = "_atet._ATET";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 181:
                packName = "_yinhu._YINHU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 182:
                packName = "_tw._TW";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 183:
                packName = "_liulian._LIULIAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 185:
                packName = "_qianbao._QIANBAO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 187:
                packName = "_fenghuang._FENGHUANG";
                FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);
                break;
            case 188:
                packName = "_pubagame._Pubagame";
                FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
                break;
            case 189:
                packName = "_papa._PAPA";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 191:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 192:
                packName = "_moge._MoGe";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 193:
                packName = "_damai._DAMAI";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 194:
                packName = "_meitu._MEITU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 195:
                packName = "_quanminzhushou._QUANMINZHUSHOU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 196:
                packName = "_anqu._ANQU";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 222:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 223:
                packName = "_fenggei._FengG";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 224:
                packName = "_921._921";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 225:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 226:
                packName = "_921._921";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 228:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 229:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 231:
                packName = "_x7._X7";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 232:
                packName = "_8868._8868";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            case 234:
                packName = "_guopan._GuoPan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            // From here on, some suffixes have a class segment without a leading underscore. The
            // returned string follows whatever segment is written, and the prefix is added the
            // same way.
            case 236:
                packName = "_yijie.Yijie";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            // Cases 237 and 240 return the same suffix with the same booleans. Cases 259 and 260
            // are another such pair, so the two labels in each pair are interchangeable here.
            case 237:
                packName = "_linyou.LinYou";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 240:
                packName = "_linyou.LinYou";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 242:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 243:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 245:
                packName = "_yaodian.Yaodian";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;

            case 248:
                packName = "_myou.Myou";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            // Case 286 repeats this suffix with the same booleans, false, false, true, false,
            // false, true. Case 251 and case 270 form a similar pair.
            case 249:
                packName = "_quick.Quick";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 251:
                packName = "_youzong.YouZong";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 253:
                packName = "_souwanfx.SouWanFX";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            // Cases 253 and 254 share the first suffix segment but end in different class
            // segments. They differ only in the third boolean, which is false for 253 and true for
            // 254.
            case 254:
                packName = "_souwanfx.SouWanCG";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 258:
                packName = "_yky.YKYou";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 259:
                packName = "_cxhy.Cxhy";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 260:
                packName = "_cxhy.Cxhy";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 262:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 263:
                packName = "_hwen.HWen";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 264:
                packName = "_qwan.QWan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 265:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 266:
                packName = "_splussdk._SplusSdk";
                FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
                break;
            case 267:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;

            // Cases 275 through 281 have no body and no break, so each one falls through to case
            // 282 and takes its suffix and its setValue call. For example, selectSdk 278 runs the
            // 282 branch exactly as if 282 had been passed.
            case 275:

            case 276:

            case 277:

            case 278:

            case 279:

            case 280:

            case 281:

            // Ends the fall-through run above. This set differs from the one used by case 16 and
            // its repeats only in the sixth argument, which is false here.
            case 282:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                break;
            // Case 268 comes after the fall-through run but is reached only by 268 itself, because
            // the break at the end of case 282 stops the run before it.
            case 268:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 270:
                packName = "_youzong.YouZong";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 272:
                packName = "_tencent._Tencent";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 283:
                packName = "_qingfeng._QingFeng";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
            case 284:
                packName = "_vivo._VIVO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 285:
                packName = "_vivo._VIVO";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 286:
                packName = "_quick.Quick";
                FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
                break;
            case 322:
                packName = "_aiwan.AiWan";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 333:
                packName = "_yy._YY";
                break;
            case 334:
                packName = "_qiyu.QiYu";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                break;
            case 335:
                packName = "_3kwan.Wan3K";
                FuctionManager.getFuctionManager().setValue(false, true, false, false, false, true);
                break;
            case 336:
                packName = "_jinshan._JinShan";
            	break;
            // Case 9999 is the last label. Being placed after 336 has no effect on matching.
            case 9999:
                packName = "_kuaiwan._KUAIWAN";
                FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                break;
        }
        // Runs on every call, matched or not, so an unmatched selector shows up in the log as a
        // name ending in a bare dot. The string is built twice, here and for the return, and both
        // copies are equal.
        SDKLog.d("test", "className:"+ "com.android.splus.sdk." + packName);
        // The prefix is fixed and only the suffix varies, so every returned string starts with
        // "com.android.splus.sdk." whatever selectSdk is.
        return "com.android.splus.sdk." + packName;
    }

}
