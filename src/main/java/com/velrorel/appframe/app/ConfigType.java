package com.velrorel.appframe.app;

/**
 * Keys for app configuration entries; CONFIG_READY marks configuration as complete.
 */
public enum  ConfigType {

    API_HOST,// 域名
    APLICATION_CONTEXT,// 上下文信息
    CONFIG_READY,// 配置是否准备好的标识
    ICON,//图标
    INTERCEPTOR//拦截器
}
