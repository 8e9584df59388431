/*
 * Converts a string to pinyin character by character, using a shared polyphone dictionary to
 * choose among several candidate readings. loadDictionary fills the static map from an asset whose
 * lines read "key#word word ...". toPinyin takes each character in the range U+4E00 to U+9FA5 and
 * gets its candidates from pinyin4j's toHanyuPinyinStringArray. It keeps the first candidate whose dictionary words appear
 * around that character, and it copies every other character through unchanged. The map must be
 * loaded first; while it is empty, every character takes its first candidate.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinHelper {
    //存储字典数据的Map
    private static Map<String,List<String>> dictionary = new HashMap<>();
    public PinyinHelper() {
    }
    /**
     * 将中文转换为拼音(包含常用发音处理)
     */
    public static String toPinyin(String inputString) {
        // Null input throws on toCharArray. The readings are concatenated with no separator
        // between characters.
        char[] input = inputString.toCharArray();
        String output = "";

        String[] ss = new String[input.length];
        HanyuPinyinOutputFormat pyf = new HanyuPinyinOutputFormat();
        pyf.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pyf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pyf.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuffer sb = new StringBuffer();
        try {
            //获取所有匹配的字符
            for (int i = 0; i < input.length; i++) {
                if (java.lang.Character.toString(input[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    String[] temp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(input[i], pyf);
                    if (temp == null) {
                        sb.append(java.lang.Character.toString(input[i]));
                        continue;
                    }
                    //判断汉字拼音是否只有一种
                    //标识是否找到该汉字
                    boolean finded = false;
                    // A single candidate, or a first two candidates that are equal, is taken
                    // directly without consulting the dictionary.
                    if(temp.length == 1){
                        output = temp[0];
                    }else{
                        //判断是否是多音字，若不是直接取第一个
                        if(!(temp[0].equals(temp[1]))){
                            int len = inputString.length();
                            // Each candidate, with "u:" rewritten as "v" to match the dictionary
                            // keys, is tried against five windows in order: three characters
                            // starting here, two starting here, three ending here, two ending
                            // here, and three centred here. For length 4 and i = 1 that is [1,4),
                            // [1,3), skipped because i-2 < 0, [0,2) and [0,3). A hit stores that
                            // candidate and sets t past the end to leave the loop.
                            for(int t=0;t<temp.length;t++){
                                String tempTxt = temp[t];
                                if(tempTxt.contains("u:")){
                                    tempTxt = tempTxt.replace("u:", "v");
                                }
                                List<String> list = dictionary.get(tempTxt);
                                if((i+3)<=len && list != null && list.contains(inputString.substring(i,i+3))){
                                    finded = true;
                                    output = tempTxt;
                                    t=temp.length;
                                }else if((i+2)<= len && list != null && list.contains(inputString.substring(i,i+2))){
                                    finded = true;
                                    output = tempTxt;
                                    t=temp.length;
                                }else if((i-2)>=0 && (i+1)<= len && list != null && list.contains(inputString.substring(i-2,i+1))){
                                    finded = true;
                                    output = tempTxt;
                                    t=temp.length;
                                }else if((i-1)>=0 && (i+1)<=len && list != null &&list.contains(inputString.substring(i-1,i+1))){
                                    finded = true;
                                    output = tempTxt;
                                    t=temp.length;
                                } else if((i-1) >=0 && (i+2) <= len && list != null && list.contains(inputString.substring(i-1,i+2))){
                                    finded = true;
                                    output = tempTxt;
                                    t=temp.length;
                                }
                            }
                            //如果没有找到字符
                            if(!finded){
                                // With no window hit, a candidate whose word list holds the lone
                                // character wins. Otherwise output falls back to the first
                                // candidate from a fresh lookup, without the "u:" rewrite.
                                String tt = String.valueOf(input[i]);
                                //如果该长度内未找到汉字,停留安字典顺序，第一个字
                                for(int t=0;t<temp.length;t++){
                                    String tempTxt = temp[t];
                                    if(tempTxt.contains("u:")){
                                        tempTxt = tempTxt.replace("u:", "v");
                                    }
                                    List<String> list = dictionary.get(tempTxt);
                                    if(list != null && list.contains(tt)){
                                        output = tempTxt;
                                        break;
                                    }else{
                                        output = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(input[i], pyf)[0];
                                    }
                                }
                            }
                        }else{
                            output = temp[0];
                        }
                    }
                    sb.append(output);
                } else
                    sb.append(java.lang.Character.toString(input[i]));
            }
            return sb.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // If the library call throws, the characters converted so far are returned.
        return sb.toString();
    }
    /**
     * Each line is split at '#': the part before it is the key, and the part after it is split on
     * single spaces into a fixed-size word list. A repeated key replaces the earlier list, and
     * calling this again adds to the same static map.
     */
    public static void loadDictionary(Context context, String content) throws FileNotFoundException, UnsupportedEncodingException {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("duoyinzi_dict.txt");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line != null) {
                    String[] items = line.split("#");
                    String key = items[0];
                    String val = items[1];
                    if (val != null) {
                        List<String> ls = Arrays.asList(val.split(" "));
                        dictionary.put(key, ls);
                    }
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the asset stream whether or not reading failed.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
