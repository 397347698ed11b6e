/*
 * Reads an asset file as UTF-8 text, and masks the middle digits of a phone number.
 */
package com.allatia.julifang.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PhoneUtils {

    /**
     * 读取assets下的json文件
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // Lines are joined without their line breaks; on a read error, the text gathered so far is
        // returned, which may be empty.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 手机号中间四位替换为*
     */
    public static String phoneReplaceMiddleFour(String phone) {
        // Null and strings shorter than 11 characters are returned unchanged; otherwise characters
        // 3 to 6 are replaced, so 12345678901 becomes 123****8901, and any characters after the
        // 11th are kept.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
