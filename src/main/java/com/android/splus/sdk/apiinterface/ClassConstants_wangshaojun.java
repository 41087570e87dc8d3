/*
 * Maps an integer app id to a class-name string under the com.android.splus.sdk package. For most
 * ids, the same switch also pushes six positional boolean flags into the object returned by
 * FuctionManager.getFuctionManager(). One call therefore yields both the returned name and the
 * flag values left by the matching case. Every case ends in break, so no case runs into the next
 * one. An id with no case leaves the flags untouched and gets back only the package prefix.
 */
package com.android.splus.sdk.apiinterface;

/**
 * Has no fields and only one static method, so it needs no instance and keeps no state of its own;
 * all lasting effects go to the FuctionManager object.
 */
public class ClassConstants_wangshaojun {

	/**
	 * Builds the result by filling className in the switch and prefixing it at the end. For
	 * example, id 0 returns "com.android.splus.sdk._test._Test". An id that matches no case
	 * returns "com.android.splus.sdk." with its trailing dot and makes no FuctionManager call.
	 */
	public static String getClassPackName(int appId) {
		// Starts empty so that the default branch, which assigns nothing, still leaves a value
		// that can be concatenated and returned.
		String className = "";
		// A switch on an int jumps straight to the matching label, so the listed order of cases,
		// which is not numeric, has no effect on which branch runs.
		switch (appId) {
		// This is the only case that also calls setShareSdk(true). No case calls it with false, so
		// passing another id afterwards does not switch it back off here.
		case 4:// 360
			className = "_360._360";	
			FuctionManager.getFuctionManager().setValue(false, true, true, false, false, true);
			// shareSDK
			FuctionManager.getFuctionManager().setShareSdk(true);
			// Removing a break would let control run into the following case, which would
			// overwrite className and call setValue again with that case's flags.
			break;
		case 10:
			className = "_wdj._WDJ";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 17:
			className = "_lenovo._LENOVO";	
			// A call with six false values still has an effect: it overwrites whatever flags an
			// earlier id left behind, unlike the cases further down that make no setValue call at
			// all.
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);	           					
			break;
		case 32:
			className = "_jingli._JingLi";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);	           					
			break;
		case 6:
			className = "_xiaomi._XIAOMI";	
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 21:
			className = "_kk._KK";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, false);
			break;
		case 3:
			className = "_uc._UC";
			FuctionManager.getFuctionManager().setValue(true, true, false, true, false, true);
			break;
		// Case 0 turns on all six flags. Case 2 is the only other case that passes six true
		// values.
		case 0:
			className = "_test._Test";
			FuctionManager.getFuctionManager().setValue(true, true, true, true, true, true);
			break;
		case 23:
			className = "_vivo._VIVO";	
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 35:
			className = "_aiqiyi._Aiqiyi";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
			break;
		case 16:
			className = "_tencent._Tencent";	
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);	           					
			break;			
		case 2:
			className = "_91._91";
			//支付
			FuctionManager.getFuctionManager().setValue(true, true, true, true, true, true);
			break;
		case 30:
			className = "_az._AZ";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
			break;
		case 53:
			className = "_sina._Sina";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 15:
			className = "_huawei._HUAWEI";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 25:
			className = "_yiwan._YIWAN";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, true, false, false, true);
			break;
		case 24:
			className = "_bd._BD";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 8:
			className = "_gfan._GFAN";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 31:
			className = "_kp._KP";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 33:
			className = "_egame._EGame";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		
		case 42:
			className = "_jolo._JOLO";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 43:
			className = "_mshop._MShop";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 22:
			className = "_mz._MZ";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 48:
			className = "_mm._MM";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 27:
			className = "_mzw._MZWan";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 37:
			className = "_37wan._37Wan";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			break;
		case 26:
			className = "_ouwan._OUWAN";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, false);
			break;
		case 45:
			className = "_sougou._Sougou";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, true, true);
			break;
		case 54:
			className = "_you49._You49";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 55:
			className = "_tbt._TBT";
			//支付
			FuctionManager.getFuctionManager().setValue(true, true, true, true, true, false);
			break;
		case 56:
			className = "_yk._YK";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, true, true);
			break;
		case 34:
			className = "_bykr._BYKR";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 61:
			className = "_suning._SuNing";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
			break;
		case 62:
			className = "_atm._ATM";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 63:
			className = "_yyh._YYH";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false,false);
			break;
		case 59:
			className = "_yaya._YAYA";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);
			break;
		case 60:
			className = "_lewan._LeWan";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);
			break;
		case 67:
			className = "_kw._KW";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);
			break;
		case 104:
			className = "_itools._ITOOLS";
			//支付
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			break;
		case 114:
			className = "_xyouxiqun._XYOUXIQUN";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		// Cases 9 and 5, like 333, 336 and 39 below, set only the class name and make no setValue
		// call. With these ids the flags keep whatever values the previous call, if any, put
		// there.
		case 9:
			className = "_oppo._OPPO";
			break;
		case 5:
			className = "_dl._DL";
			break;
		case 58:
			className = "_tw._TW";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
			break;
		// Cases 58, 93 and 151 return the same name, com.android.splus.sdk._tw._TW, with identical
		// flags, the third and sixth true. The three ids therefore give the same result from this
		// method.
		case 93:
			className = "_tw._TW";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
			break;	
		case 70:
			className = "_yl._YL";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
			break;
		case 65:
			className = "_shoumeng._ShouMeng";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, true, true, false);
			break;
		case 44:
			className = "_g4399._G4399";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);			
			break;
		// No setValue here, so the flags are those of the last id that had one.
		case 333:
			className = "_yy._YY";
			break;
		
		case 336:
			className = "_jinshan._JinShan";
			break;			
		case 138:
			className = "_lb._LB";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);   
			break;
		case 51:
			className = "_xy._XY";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);   
			break;
			
		case 79:
			className = "_zy._ZY";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false); 

			break;						
		// Cases 98 and 50 also share one class name and pass six false values, so they return the
		// same result.
		case 98:
			className = "_r2._R2";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);			
			break;
		case 50:
			className = "_r2._R2";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
			
		case 96:
			className = "_ldmb._LdMB";							
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);				
	        break;
	        
		case 85:
			className = "_yw._YW";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);	            		         
	        break;
	        
		case 118:
			className = "_kdbus._KDBUS";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);           		         
		    break;
		
		case 36:
			className = "_pptv._PPTV";		
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);				
			break;
		case 131:
			className = "_forgame._ForGame";
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
			break;
		
		case 121:
			className = "_lw._LW";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);		            		         
		    break;
			
		case 123:	
			className = "_huli._HULI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;
		// Same class name as case 67, but with six false values, whereas case 67 sets the first
		// and fifth flags. The flags follow the id, not the returned class.
		case 71:	
			className = "_kw._KW";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;
		case 68:	
			className = "_ld._Ld";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, true, false);  
		    break;
		case 157: //本手机接口
			className = "_benshouji._BENSHOUJI";		            		            		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		case 154:	
			className = "_baoruan._BAORUAN";		            		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		    
		case 102:	
			className = "_lhh._LHH";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);  
		    break;
		case 140:	
			className = "_eagame._EAGame";		            		            		            		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
			
		// Cases 40 and 129 use the same _mmy subpackage with different class names, and both pass
		// first and fourth true.
		case 40:
			className = "_mmy._MMYGame";		            		         
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);              	
			break;
		case 134:
			className = "_s7273._S7273";		            		            		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		case 135:
			className = "_asyx._ASYX";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
			break;
		case 91:
			className = "_wYW._WYW";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              				
			break;
		case 105:
			className = "_splussdk._SplusSdk";			
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);              				
			break;
		case 119:
			className = "_kugo._KUGO";		
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false, true);              							
			break;
		case 83:
			className = "_efunfun._Efunfun";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);              							
			break;

		case 122:
			className = "_yumi._YUMI";	
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);              							
			break;


		// Ids need not be small or contiguous; 66666, like 9999, 1111 and 1291 below, is matched
		// exactly the same way as single-digit ids.
		case 66666:
			className = "_kuaifa._KUAIFA";			
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              							
			break;
		case 97:
			className = "_jsy._JSY";	
			FuctionManager.getFuctionManager().setValue(false, false, true, true, true, true);              							
			break;
		case 47:
			className = "_unipay._UniPay";	
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);              							
			break;
		case 87:
			className = "_yyGame._YYGame";	
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);              							
			break;
		case 88:
			className = "_yyPC._YYPC";	
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);              							
			break;
		case 90:
			className = "_hiBOX._HiBOX";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 120:
			className = "_lffan._LFFAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);              							
			break;
				
		// Cases 76 and 81 pass the same flags, fifth and sixth true, yet return different class
		// names.
		case 76:
			className = "_nmb._NMB";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);              							
			break;
		case 81:
			className = "_cb._CB";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);
			break;
		case 9999:
			className = "_kuaiwan._KUAIWAN";	
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              							
			break;		
		case 112:
			className = "_cc._CC";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              							
			break;		
		case 125:	
			className = "_jugame._JUGAME";		            		            		            		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		case 116:
			className = "_kaopu._KAOPU";		            		            				            		         		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		case 117:
			className = "_mgwan._MGWAN";		            		            		            		         		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;

		case 1291:			
			className = "_xunlei._XUNLEI";		            		            		            		            		         		         
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		    break;
		case 89:
			className = "_ddWan._DDWan";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);              	
		   	break;
		case 103:
			className = "_guopan._XX";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;

		case 41:
			className = "_feiliu._FeiLiu";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 147:
			className = "_jm._JM";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 80:
			className = "_ls._LS";	
			FuctionManager.getFuctionManager().setValue(false, false, true, false, true, false);              							
			break;	
		// Another case without setValue, so only the name changes.
		case 39:
			className = "_3g._3GGame";			
		    break;
		case 150:
			className = "_qitianledi._QITIANLEDI";
			//支付
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;	
		// From here on, several cases call setValue before assigning className. The order within a
		// case does not matter, because both complete before the return below.
		case 151:
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
			className = "_tw._TW";
			break;
		case 128:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_qk._QK";
			break;
		case 129:
			className = "_mmy._MMY";
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
			break;
		case 146:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_qy._QY";
			break;
		case 111:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_caohua._CAOHUA";
			break;
		case 115:
			FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);
			className = "_pj._PJ";
			break;
		case 127:
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			className = "_ql._QL";
			break;
		case 1111:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			className = "_caike._CAIKE";
			break;
		case 106:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_anfeng._ANFENG";
			break;
		case 156:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_douwan._DOUWAN";
			break;
		case 126:
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
			className = "_ff._FF";
			break;
		case 113:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_lvanclub._LvanClub";
			break;
		case 139:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			className = "_moping._MOPING";
			break;
		case 149:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_yaowan._YAOWAN";
			break;
		case 148:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_nd._ND";
			break;
		case 164:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_dianyou._DIANYOU";
			break;
		case 130:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_aimei._AIMEI";
			break;
		case 162:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_shenqi._SHENQI";
			break;
		case 46:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_bf._BF";
			break;
		case 163:
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			className = "_youleyuan._YOULEYUAN";
			break;

		default:
			break;
		}

		// Logs the full name under the tag "test" for every id, the unmatched case included, just
		// before returning the same concatenation.
		SDKLog.d("test", "className:" + "com.android.splus.sdk." + className);
		// The name is only assembled as a string. Nothing here checks that a class with that name
		// exists.
		return "com.android.splus.sdk." + className;
	}
	
}
