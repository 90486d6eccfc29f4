package com.solrino.module_main;

/**
 * Variable ids of this module's layouts, matching DataBinderMapperImpl's InnerBrLookup.
 */
public class BindingVariables {
    public static final int all = 0;

    public static final int data = 1;

    public static final int viewModel = 2;
}
