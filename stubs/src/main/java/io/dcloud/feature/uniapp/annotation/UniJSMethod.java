package io.dcloud.feature.uniapp.annotation;

/** Stand-in for the uni-app SDK's mark of a method that pages may call. */
public @interface UniJSMethod {
  boolean uiThread() default true;
}
