package com.brivetra.module_utils.type;

/**
 * Bare server reply: code 0 is success, msg the message.
 */
public class MsgDTO {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
