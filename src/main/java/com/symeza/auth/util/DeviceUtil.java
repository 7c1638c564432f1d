/*
 * Builds a device identifier by hashing the telephony device ID, the SIM serial and the Android ID
 * into a UUID, and returns the build model string.
 */
package com.symeza.auth.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

/**
 * @Description:设备工具
 */
public class DeviceUtil {

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String tmDevice, tmSerial, androidId;

		// Each source falls back to an empty string when null, so hashCode is never called on
		// null.
		if (tm.getDeviceId() == null)
			tmDevice = "";
		else
			tmDevice = tm.getDeviceId();

		if (tm.getSimSerialNumber() == null)
			tmSerial = "";
		else
			tmSerial = tm.getSimSerialNumber();

		if (Secure.getString(context.getContentResolver(), Secure.ANDROID_ID) == null)
			androidId = "";
		else
			androidId = Secure.getString(context.getContentResolver(),
					Secure.ANDROID_ID);

		Log.d("DeviceUUIDUtil", "tmDevice->" + tmDevice);
		Log.d("DeviceUUIDUtil", "tmSerial->" + tmSerial);
		Log.d("DeviceUUIDUtil", "androidId->" + androidId);

		// The Android ID hash fills the high 64 bits; the low 64 bits take the device ID hash in
		// their upper half, with the serial hash (widened to long) ORed in.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

		String deviceId = deviceUuid.toString();

		Log.d("DeviceUUIDUtil", "deviceId->" + deviceId);

		return deviceId;
	}
	
	public static String getDeviceModel(){
    	return Build.MODEL;
    }

}
