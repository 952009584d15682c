package com.oblaria.httpclient;

/**
 * This module's data binding mapper. The module has no binding layouts of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
