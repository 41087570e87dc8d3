/*
 * Keeps seven feature flags in one shared instance, and other code reads them to decide which
 * functions are enabled. getFuctionManager creates the instance on its first call and returns that
 * same object afterwards. Every flag starts false. setValue sets six flags in one call, while the
 * share flag is changed only through its own setter.
 */
package com.android.splus.sdk.apiinterface;

public class FuctionManager {
	/**
	 * Stays null until the first getFuctionManager call creates the instance.
	 */
	static FuctionManager fuctionManager = null;

	public static FuctionManager getFuctionManager() {
		if (fuctionManager == null) {
			fuctionManager = new FuctionManager();
		}
		return fuctionManager;
	}

	private boolean isEnterUserCenter = false;
	private boolean isSwitchAccount = false;
	private boolean isEnterBBS = false; // 进入论坛的标记
	private boolean isLogout = false;
	private boolean isFloatButton = false;
	private boolean isExitGame = false;
	/**
	 * setValue does not cover this flag, so only setShareSdk changes it.
	 */
	private boolean isShareSdk = false;

	public boolean isShareSdk() {
		return isShareSdk;
	}

	public void setShareSdk(boolean isShareSdk) {
		this.isShareSdk = isShareSdk;
	}

	public boolean isLogout() {
		return isLogout;
	}

	public void setLogout(boolean isLogout) {
		this.isLogout = isLogout;
	}

	public boolean isSwitchAccount() {
		return isSwitchAccount;
	}

	public void setSwitchAccount(boolean isSwitchAccount) {
		this.isSwitchAccount = isSwitchAccount;
	}

	public boolean isEnterBBS() {
		// Unlike the other getters, this one logs the flag's value on every read.
		SDKLog.d("isEnterBBS", "isEnterBBS : " + isEnterBBS);
		return isEnterBBS;
	}

	public void setEnterBBS(boolean isEnterBBS) {
		this.isEnterBBS = isEnterBBS;
	}

	public boolean isEnterUserCenter() {
		return isEnterUserCenter;
	}

	public void setEnterUserCenter(boolean isEnterUserCenter) {
		this.isEnterUserCenter = isEnterUserCenter;
	}

	public boolean isFloatButton() {
		return isFloatButton;
	}

	public void setFloatButton(boolean isFloatButton) {
		this.isFloatButton = isFloatButton;
	}

	public boolean isExitGame() {
		return isExitGame;
	}

	public void setExitGame(boolean isExitGame) {
		this.isExitGame = isExitGame;
	}
	
	/**
	 * Arguments follow the signature order (user center, BBS, switch account, logout, float
	 * button, exit game), not the order of the setter calls below.
	 */
	public void setValue(boolean isEnterUserCenter, boolean isEnterBBS,
			boolean isSwitchAccount, boolean isLogout, boolean isFloatButton,
			boolean isExitGame) {
		setEnterUserCenter(isEnterUserCenter);
		setEnterBBS(isEnterBBS);
		setLogout(isLogout);
		setSwitchAccount(isSwitchAccount);
		setFloatButton(isFloatButton);
		setExitGame(isExitGame);
	}
}
