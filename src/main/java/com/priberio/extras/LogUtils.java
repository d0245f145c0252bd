package com.priberio.extras;

/**
 * Project Name  :  Facts App
 * Purpose       :  LogUtils is the single entry point for application logs; the calls do nothing in this build
 */
public interface LogUtils {

    /**
     * Shared log tag. The methods below have empty bodies, so a call costs only the evaluation of
     * its argument.
     */
    public static final String TAG = "FACTS";

    /**
     * logd method is the hook for debug logs
     *
     * @param msg string is passed to print in logs
     */
    static void logd(String msg) {
    }


    /**
     * loge method is the hook for error logs
     *
     * @param msg string is passed to print in error logs
     */
    static void loge(String msg) {
    }


    /**
     * logi method is the hook for info logs
     *
     * @param msg string is passed to print in info logs
     */
    static void logi(String msg) {
    }


}
