/*
 * Holds one constant: the key text for a player's nickname.
 */
package com.obtatec.account.sdk.constants;

public class StringConstants {
	public static final String PLAYER_NICKNAME = "player_na";
}
