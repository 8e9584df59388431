/*
 * Cuts a string to a width in which each character counts 1 if it encodes to one UTF-8 byte and 2
 * otherwise.
 */
package com.zalvara.tgj.common.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * 字符裁剪
 */
public class StringTruncator {

    public static String truncateToByteWidth(String str,int Length){
        StringBuffer sb=new StringBuffer();
        int len=str.length();
        int length=0;
        for(int i=0;i<len;i=str.offsetByCodePoints(i,1)){
            String tem=str.substring(i,str.offsetByCodePoints(i,1));

            try {
                if(tem.getBytes("utf-8").length==1){
                    length=length+1;
                }else if(tem.getBytes("utf-8").length>1){
                    length=length+2;
                }

                // Stops at the first character that would push the width past Length. "ab中文" with
                // Length 5 counts 1, 2, 4, then 6, and returns "ab中". A Length of 0 or less
                // returns "".
                if(length>Length)
                    break;
                else
                    sb.append(tem);
                Log.e("string", "tem is "+tem+"\tlength is "+length+"\tsb is "+sb.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                break;
            }
        }

        return sb.toString();
    }

}
