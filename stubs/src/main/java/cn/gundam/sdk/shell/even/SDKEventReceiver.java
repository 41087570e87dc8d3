// Stand-in for the UC SDK's event receiver; not the real SDK. Its @Subscribe methods get the events.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
