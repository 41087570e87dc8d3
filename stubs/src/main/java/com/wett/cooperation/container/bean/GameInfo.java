// Stand-in for the TT game SDK's GameInfo; not the real SDK.
package com.wett.cooperation.container.bean;

public class GameInfo {
}
