package com.brivetra.dating.api;

/**
 * The backend's answer envelope: {"code":int,"msg":String,"data":...}. code 0 is success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
