package cn.draritro.gamesdk.channel.impl.uc;

import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IWelcome;

/**
 * The UC channels' base: a channel that also takes part in the splash screen.
 */
public abstract class CommonSdkImplUcBase implements CommonInterface, IWelcome {
}
