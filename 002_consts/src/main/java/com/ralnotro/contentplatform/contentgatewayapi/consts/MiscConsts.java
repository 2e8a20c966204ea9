/*
 * Holds two standalone numeric constants shared by other code.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

public class MiscConsts
{
	/**
	 * The L suffix makes this the long 4294967295; written without it, the literal would be the
	 * int -1.
	 */
	public static final long SUBSCRIPTION_COOKIE_UNDEFINED = 0xFFFFFFFFL;
	
	public static final int N_CACHED_CLASS_CONSTRUCTOR_THRESHOLD = 10000;  
}
