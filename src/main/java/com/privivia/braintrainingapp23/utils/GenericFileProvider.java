/*
 * Subclasses androidx FileProvider without adding any behavior of its own.
 */
package com.privivia.braintrainingapp23.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
