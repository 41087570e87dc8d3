package cn.draritro.gamesdk.base.util;

/**
 * Values the host and the channels share: ext_ad is attribution data a channel leaves for the
 * host to send; huawei_company_name is the merchant name the host configures.
 */
public class Constants {
    public String ext_ad;
    public String huawei_company_name;
}
