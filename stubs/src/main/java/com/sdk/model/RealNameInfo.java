// Stand-in for the Squirrel SDK's RealNameInfo; not the real SDK.
package com.sdk.model;

public class RealNameInfo {
    private final int isRealName;
    private final int age;
    private final String realName;
    private final String idCardNo;
    private final String birthDay;

    public RealNameInfo(int isRealName, int age, String realName, String idCardNo, String birthDay) {
        this.isRealName = isRealName;
        this.age = age;
        this.realName = realName;
        this.idCardNo = idCardNo;
        this.birthDay = birthDay;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public int getAge() {
        return age;
    }

    public String getRealName() {
        return realName;
    }

    public String getIDCardNo() {
        return idCardNo;
    }

    public String getBirthDay() {
        return birthDay;
    }
}
