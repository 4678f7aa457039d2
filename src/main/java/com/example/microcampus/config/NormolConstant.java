/*
 * Holds static fields that are set before a WeChat payment is handed off and read when the answer
 * comes back; they only ever hold the most recent order.
 */
package com.example.microcampus.config;

/**
 * Values kept between handing a WeChat payment to the WeChat app and getting its answer back:
 * the order id and the pay type of the order being paid.
 */
public class NormolConstant {
    public static String payId = "";       //正在支付的订单 id
    public static int payType = 0;         //正在支付的订单类型
}
