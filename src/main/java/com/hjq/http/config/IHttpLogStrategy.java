package com.hjq.http.config;

/**
 *    desc   : 日志打印处理器
 *    example: 处理器 Xlog、Logcat、Logger、Android and so on
 */
public interface IHttpLogStrategy {

    /**
     * 打印日志线
     */
    void printLine(String tag);

    /**
     * 打印日志
     */
    void printLog(String tag, String result);

    /**
     * 打印变量值
     */
    void printKeyValue(String tag, String key, String value);

    /**
     * 打印 JSON
     */
    void printJson(String tag, String json);

    /**
     * 打印线程堆栈
     */
    void printStackTrace(String tag, StackTraceElement[] elements);

    /**
     * 打印异常
     */
    void printThrowable(String tag, Throwable t);
}
