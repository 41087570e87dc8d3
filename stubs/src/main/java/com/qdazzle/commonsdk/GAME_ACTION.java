// Stand-in for the QDazzle common SDK's role actions; not the real SDK.
package com.qdazzle.commonsdk;

public enum GAME_ACTION {
    CREATE_ROLE, ENTER_SERVER, ROLE_LEVEL_UP
}
