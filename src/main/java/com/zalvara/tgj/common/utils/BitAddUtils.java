/*
 * Adds two ints using XOR for the carry-free sum and a shifted AND for the carries, recursing
 * until no carry remains.
 */
package com.zalvara.tgj.common.utils;

public class BitAddUtils {
    public static int add(int a, int b) {
        // 无进位相加
        int sum = a ^ b;
        // 进位信息
        int carry = a & b;
        //carry左移一位
        carry = carry << 1;
        //递归直到不产生进位
        return carry != 0 ? add(sum, carry) : sum;
    }
}
