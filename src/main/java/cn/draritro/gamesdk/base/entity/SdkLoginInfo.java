package cn.draritro.gamesdk.base.entity;

/**
 * Login options the host hands to a channel's login; channels keep it and pass it back.
 */
public class SdkLoginInfo {
}
