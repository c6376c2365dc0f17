/*
 * Key strings for locally cached values, such as the language BaseActivity reads.
 */
package com.brivetra.module_utils.base;

public class BaseConstant {
    //本地缓存key 用户信息
    public static String Token="token";
    //语言
    public static String Language="language";


}
