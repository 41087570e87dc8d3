// Stand-in for the Momo game SDK's logo places; not the real SDK.
package com.immomo.gamesdk.util;

public enum MDKLogoPlaceType {
    MDKLogoPlaceLeftLower
}
