/*
 * Builds a 22-character device identifier and keeps it both in a static field and in an ACache
 * entry under the key "_DES_OPEN_UDID". getOpenUDID first returns the in-memory value, then a
 * stored value of at most 22 characters, and otherwise joins the IMEI, the secure Android ID, the
 * Wi-Fi MAC address and an MD5 of a random UUID, stopping once 22 characters are reached. The
 * joined text is lowercased, padded with '0' or cut to 22 characters, and its first run of zeros
 * is overwritten with digits from the screen resolution before being stored. The telephony, UUID
 * and MD5 helpers return an empty string when they throw.
 */
package com.eldanix.rootlibrary.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * openudid点位产生器
 */
public class OpenUDID {

    /**
     * Once non-empty, getOpenUDID returns this value without reading storage or any device data
     * again.
     */
    private static String cachedUdid;

    /**
     * Utility class, not meant to be instantiated
     */
    private OpenUDID() {

    }


    ///获取字符串中第一段连续的0
    private static String findZeroRun(String str) {
        String ret = null;

        try {
            // Finds the leftmost run of one or more '0' characters, so "a00b000" gives "00"; a
            // string without zeros, or a null str (the matcher throws and the exception is
            // swallowed), gives null.
            Pattern p = Pattern.compile("0+");
            Matcher m = p.matcher(str);
            if (m.find() && m.group().length() > 0) {
                ret = m.group();
            }
        } catch (Exception ignored) {
        }

        return ret;
    }

    private static String bytesToHex(byte[] b) {
        try {
            StringBuffer strBuf = new StringBuffer("");

            // Each byte becomes two lowercase hex digits, so a 16-byte MD5 digest gives 32
            // characters.
            for (int i = 0; i < b.length; i++) {
                int k = b[i];
                // Java bytes are signed; adding 256 maps -1 to 255 so toHexString yields "ff"
                // instead of a sign-extended value.
                if (b[i] < 0) {
                    k += 256;
                }
                // Values below 16 print as a single digit, so a leading "0" keeps every byte two
                // characters wide.
                if (k < 16) {
                    strBuf.append("0");
                }
                strBuf.append(Integer.toHexString(k));
            }

            return strBuf.toString();
        } catch (Exception e) {
            return "";
        }
    }

    ////String是否为空
    private static boolean isEmptyString(String text) {
        return text == null || text.length() == 0;
    }

    ////用分辨率数字(高宽倒序)替换第一段连续的0
    private static String injectResolution(Context ctx, String odin) {
        String res = getResolution(ctx);
        String zeros = findZeroRun(odin);

        // With no zero run in the id, or no resolution, the id is returned unchanged.
        if (zeros == null || res == null)
            return odin;

        int len1 = zeros.length();
        String r = "";
        // Keeps digits, 'x' and '|' (the pipe is literal inside the character class); everything
        // else is dropped.
        res = res.replaceAll("[^\\d|x]", "");
        if (res.contains("x")) {
            // Reverses the parts, so "1080x1920" becomes "19201080", height first.
            String split[] = res.split("x");
            for (int i = split.length - 1; i >= 0; i--) {
                r += split[i];
            }
            res = r;
        }
        int len2 = res.length();
        // The digits are cut to the zero run's length: a run "000" with "19201080" becomes "192".
        // A shorter digit string replaces the whole run, so the id gets shorter.
        if (len2 >= len1) {
            res = res.substring(0, len1);
        }

        String replacement = res;
        // The pattern holds only zeros, so its first match is exactly the run found above.
        return odin.replaceFirst(zeros, replacement);
    }


    // ******************************** 手机相关信息 ****************************** //

    /**
     * 获取设备imei信息
     */
    public static String getDeviceImei(Context context) {

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取设备IMSI码信息
     */
    public static String getDeviceImsi(Context context) {

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取uuid的md5
     */
    public static String getGenerateId() {

        try {
            UUID uuid = UUID.randomUUID();
            // The 32-character digest is longer than 22, so as the last source it fills any
            // remaining length whenever MD5 succeeds.
            return getMD5(uuid.toString());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5摘要(十六进制)
     */
    public static String getMD5(String param) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null param throws and yields "".
            md5.update(param.getBytes());
            byte[] byts = md5.digest();
            return bytesToHex(byts);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取wfi的mac地址
     *
     * @return can return null
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Gives null when there is no WifiManager, but "" when a later call throws.
            if (wm == null) return null;
            WifiInfo info = wm.getConnectionInfo();
            return info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取手机的openudid
     */
    public static String getOpenUDID(Context context) {

        if (!isEmptyString(cachedUdid)) {
            return cachedUdid;
        }

        cachedUdid = ACache.get(context).get("_DES_OPEN_UDID");
        // Only stored values of at most 22 characters are reused; anything else is rebuilt and
        // overwritten.
        if (!isEmptyString(cachedUdid) && cachedUdid.length() <= 22) {
            return cachedUdid;
        }

        String output = "";

        int length = 0;
        //依次用imei、android_id、mac地址、随机id拼接，长度要达到22位

        ///imei
        String imeiStr = getDeviceImei(context);
        if (!isEmptyString(imeiStr)) {
            String trim = imeiStr.trim();
            output += trim;
            ///imeiStr的长度
            length = output.length();
        }

        ///长度不够，取android_id
        if (length < 22) {
            // Example: a 15-digit IMEI plus a 16-character Android ID gives 31 characters, so
            // later sources are skipped.
            String androidId = getSecureAndroidId(context);
            if (!isEmptyString(androidId)) {
                String trim = androidId.trim();
                output += trim;
                length = output.length();
            }
        }

        ///长度还不够
        if (length < 22) {
            String mac = getMacAddress(context);
            if (!isEmptyString(mac)) {
                String trim = mac.trim();
                output += trim;
                length = output.length();
            }
        }
        ///长度还不够
        if (length < 22) {
            String mac = getGenerateId();
            if (!isEmptyString(mac)) {
                String trim = mac.trim();
                output += trim;
                length = output.length();
            }
        }

        if (length == 22) {
            cachedUdid = output.toLowerCase(Locale.ENGLISH);
        } else if (length <= 22) {
            cachedUdid = output.toLowerCase(Locale.ENGLISH);
            for (int i = 0; i < 22 - length; i++) {
                cachedUdid += '0';
            }
        } else {
            // The 31-character example above is cut to its first 22 characters.
            cachedUdid = output.toLowerCase(Locale.ENGLISH).substring(0, 22);
        }

        cachedUdid = injectResolution(context, cachedUdid);

        // Persisting lets later processes reuse the same value through the storage check above.
        ACache.get(context).put("_DES_OPEN_UDID", cachedUdid);
        return cachedUdid;
    }

    /**
     * 获取设备的分辨率
     */
    public static String getResolution(Context ctx) {

        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(dm);

        // Width comes first; injectResolution relies on the 'x' separator to reverse the order.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * Returns the Android secure device ID
     *
     * @param ctx context of the current application
     * @return the secure device ID, or an empty string if it is missing or invalid
     */
    @TargetApi(3)
    public static String getSecureAndroidId(Context ctx) {
        String android_id = "";

        try {
            android_id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Reject a missing value, the known shared value 9774d56d682e549c, and too short ids
            if (android_id == null || android_id.equals("9774d56d682e549c") || android_id.length() < 15) {
                android_id = "";
            }
        } catch (Exception e) {
            // On any exception fall back to an empty id
        }

        // Returns "" when the id is missing, equals the rejected value, is shorter than 15
        // characters, or when the lookup throws.
        return android_id;
    }

}
