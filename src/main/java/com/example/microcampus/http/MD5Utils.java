/*
 * Produces MD5 digests as 32-character hex strings from text or file contents, plus addParams,
 * which builds a request signature from HttpParams. The string variants differ in case, charset
 * and failure value. encode(String) hashes UTF-8 bytes into lowercase and returns an empty string
 * on failure. mimaMD5 and MD5Lowercase hash the default-charset bytes into upper or lower case and
 * return null, and encode(File) also returns null on failure.
 */
package com.example.microcampus.http;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class MD5Utils {

    private MD5Utils() {
    }

    public static String encode(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF-8"));
            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // %02X pads every byte to two digits, so 16 bytes always give 32 characters before
                // lowercasing.
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MD5加密  32位
     *
     * @param str 需要加密的字符串
     * @return 信息摘要
     */
    public static String mimaMD5(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] bs = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // 更新摘要
            mdTemp.update(bs);
            // 完成哈希计算，得到result
            byte[] md = mdTemp.digest();
            int j = md.length;
            // 用字符数组来保存转换成16进制的字符，一个byte是8位，相当于2个16进制的大小
            char buf[] = new char[j * 2];
            // byte0 is sign-extended to int before >>>, and & 0xf keeps four bits: byte 0xAB (-85)
            // gives 10 from the high half and 11 from the low half, written "AB".
            int k = 0;
            // 从第一个开始转换
            for (byte byte0 : md) {
                // 取字节中高4位的数字转换，适用于logical right shift，将byte转换为int
                // >>> 操作符是逻辑右移操作符，>>是算数右移操作符
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // 取字节中的低4位的数字转换
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes one hex character from the uppercase digest of each input character, with the position
     * stepping 0..31 and wrapping, then digests the collected characters. For "ab" it joins
     * character 0 of mimaMD5("a") and character 1 of mimaMD5("b"), then returns mimaMD5 of that
     * two-character string. An empty input digests the empty string.
     */
    public static String string2MD5(String inStr) {
        char[] c = inStr.toCharArray();

        int hashCount20 = 0;
        String hash20 = "";

        for (char aC : c) {
            hash20 += mimaMD5(String.valueOf(aC)).toCharArray()[hashCount20];
            hashCount20++;
            // Wraps because each digest has exactly 32 characters, indices 0 to 31.
            if (hashCount20 > 31) hashCount20 = 0;
        }
        return mimaMD5(hash20);
    }

    /**
     * MD5加密小写
     *
     * @param str 需要加密的字符串
     * @return 信息摘要
     */
    public static String MD5Lowercase(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] bs = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // 更新摘要
            mdTemp.update(bs);
            // 完成哈希计算，得到result
            byte[] md = mdTemp.digest();
            int j = md.length;
            // 用字符数组来保存转换成16进制的字符，一个byte是8位，相当于2个16进制的大小
            char buf[] = new char[j * 2];
            int k = 0;
            // 从第一个开始转换
            for (byte byte0 : md) {
                // 取字节中高4位的数字转换，适用于logical right shift，将byte转换为int
                // >>> 操作符是逻辑右移操作符，>>是算数右移操作符
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // 取字节中的低4位的数字转换
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encode(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            DigestInputStream dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[4096];
            // DigestInputStream updates md with every block read, so this empty loop, reading the
            // file through in 4096-byte chunks, is what feeds the digest.
            while (dis.read(buffer) > -1) {
            }
            md = dis.getMessageDigest();
            dis.close();
            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sorts all URL keys, file keys and an extra "service" key together and appends their values
     * in that order. The function name fills the service slot, and each file wrapper adds its
     * file's string form. A key present in both maps adds its URL values first. Keys b=2 and a=1
     * with function f give "12f", which gets the fixed prefix and then goes through encode.
     */
    public static String addParams(String function, HttpParams params) {
        List<String> allKeyList = new ArrayList<>();
        LinkedHashMap<String, List<String>> urlParams = params.urlParamsMap;
        LinkedHashMap<String, List<HttpParams.FileWrapper>> fileParams = params.fileParamsMap;
        List<String> urlKeyList = new ArrayList<>(urlParams.keySet());
        List<String> fileKeyList = new ArrayList<>(fileParams.keySet());
        // key放在一个list里
        allKeyList.addAll(urlKeyList);
        allKeyList.addAll(fileKeyList);
        allKeyList.add("service");

        // 使用系统对字符串进行排序
        Collections.sort(allKeyList);

        String baseStr = "";

        for (int i = 0; i < allKeyList.size(); i++) {
            if (allKeyList.get(i).equals("service")) {
                baseStr = baseStr + function;

                continue;
            }

            if (urlKeyList.contains(allKeyList.get(i))) {
                for (int j = 0; j < urlParams.get(allKeyList.get(i)).size(); j++) {
                    baseStr = baseStr + urlParams.get(allKeyList.get(i)).get(j);

                }
            }
            if (fileKeyList.contains(allKeyList.get(i))) {

                for (int j = 0; j < fileParams.get(allKeyList.get(i)).size(); j++) {
                    baseStr = baseStr + (fileParams.get(allKeyList.get(i)).get(j)).file;

                }
            }
        }
        //加盐值
        baseStr = "SC" + baseStr;

        return MD5Utils.encode(baseStr);
    }
}
