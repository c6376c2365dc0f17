package com.brivetra.dating.bean;

/**
 * getPhoneOrEmail answer; no member of it is read.
 */
public class AccountBean {
}
