// Stand-in for the Momo game SDK's server provider; not the real SDK.
package com.immomo.gamesdk.api;

public interface GameServer {
    String gameServer();
}
