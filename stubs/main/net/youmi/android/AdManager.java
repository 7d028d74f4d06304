/*
 * Stand-in for the youmi ad SDK, which is an ad service and is not rebuilt here. It holds the one
 * call HandyAccess makes; init accepts its arguments and does nothing else, so no ad is shown.
 */
package net.youmi.android;

public class AdManager
{
	public static void init(String publisherId, String appSecret, int requestInterval, boolean testMode)
	{
	}
}
