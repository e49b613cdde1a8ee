/*
 * Holds a two-value scope enum, GLOBAL or SESSION, inside an otherwise empty class.
 */
package com.raltero.app.hotword;

public class HotwordRepository {
	public enum HotwordScope {
		GLOBAL,
		SESSION
	}
}
