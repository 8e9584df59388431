/*
 * Static helpers that do double arithmetic through BigDecimal values built from each argument's
 * decimal string, so that add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
 */
package com.zalvara.tgj.common.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 较精确的浮点型加减乘除运算-支持除法精度设定自定义，默认为2，
 */
public class DecimalCalculator implements Serializable {

    private static final long serialVersionUID = -3345205828566485102L;

    //默认除法运算精度
    private static final Integer DEFAULT_SCALE = 2;

    //默认构造器
    public DecimalCalculator(){
        super();
    }

    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static Double add(Double v1,Double v2){
        // Double.toString yields the short decimal text, so BigDecimal sees 0.1 rather than its
        // binary expansion. A null argument throws when it is unboxed.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，默认精度2，后面的数字四舍五入，推荐精度运算请使用BigDecimal运算
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的除操作结果
     */
    public static Double divide(Double v1,Double v2){
        return divideWithScale(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入
     * @param v1 被除数
     * @param v2 除数
     * @param scale 小数点后保留几位
     * @return 两个参数的除操作结果
     */
    public static Double divideWithScale(Double v1,Double v2,Integer scale){
        if(scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero divisor makes BigDecimal throw ArithmeticException. Otherwise the quotient is
        // rounded half up to scale places, so divide(2.0, 3.0) gives 0.67 and
        // divideWithScale(10.0, 3.0, 0) gives 3.0.
        return b1.divide(b2 , scale , RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的乘操作结果
     */
    public static Double multiply(Double v1,Double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product is exact as a BigDecimal, but doubleValue can round it again on the way
        // back.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract(Double v1,Double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Unlike the other helpers this returns a primitive double, though its Double arguments
        // still must not be null.
        return b1.subtract(b2).doubleValue();
    }
}
