package com.zenvonex.libnetwork;

/** The libnetwork module's binding mapper: none of its layouts is data-bound, so it binds nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
