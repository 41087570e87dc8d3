// Stand-in for YSDK's user-information result; not the real SDK.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
