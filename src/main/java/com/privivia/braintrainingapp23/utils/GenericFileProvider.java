package com.privivia.braintrainingapp23.utils;

import androidx.core.content.b_2;

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
public class GenericFileProvider extends b_2 {
}
