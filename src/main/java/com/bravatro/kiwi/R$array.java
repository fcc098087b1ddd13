/*
 * Holds one int constant, array_takepic; its private constructor prevents instances.
 */
package com.bravatro.kiwi;

public final class R$array {
	public static final int array_takepic = 2130903041;

	private R$array() {
	}
}
