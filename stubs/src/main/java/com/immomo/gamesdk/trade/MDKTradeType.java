// Stand-in for the Momo game SDK's trade types; not the real SDK.
package com.immomo.gamesdk.trade;

public enum MDKTradeType {
    COMMTRADE
}
