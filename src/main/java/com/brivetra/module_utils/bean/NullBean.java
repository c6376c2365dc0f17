/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.brivetra.module_utils.bean;

public class NullBean {
}
