package io.dcloud.feature.uniapp.common;

/** Stand-in for the uni-app SDK's base class of native modules. */
public class UniModule {
}
