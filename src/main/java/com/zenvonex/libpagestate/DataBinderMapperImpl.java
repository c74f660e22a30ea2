package com.zenvonex.libpagestate;

/** The libpagestate module's binding mapper: none of its layouts is data-bound, so it binds nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
