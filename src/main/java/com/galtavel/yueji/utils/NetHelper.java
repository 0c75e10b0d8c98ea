/*
 * Reports whether the device has a connected network by querying the system connectivity service.
 * Any exception during the query is treated as no connectivity.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetHelper {
	/**
	 * 判断网络状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean IsHaveInternet(Context context) {
		boolean result = false;
		try {
			ConnectivityManager manger = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netinfo = manger.getActiveNetworkInfo();
			// A null active network means none is available.
			result = netinfo != null && netinfo.isConnected();
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
}
