/*
 * Subclass of the androidx FileProvider with no added behavior.
 */
package com.brivetra.dating.utils;

import androidx.core.content.FileProvider;

public class Fileprovider extends FileProvider {

}
