/*
 * Lazily creates one static params map through a holder class and returns that same map on every
 * call.
 */
package com.velrorel.appframe.net;

import java.util.WeakHashMap;

/**
 *
 * Des:持有参数的类
 */

public class RequestCreator {


    private static class ParamsHolder{
        private static final WeakHashMap<String,String> PARAMS = new WeakHashMap<>();
    }

    public static WeakHashMap<String,String> getParams(){

        return ParamsHolder.PARAMS;
    }
}
