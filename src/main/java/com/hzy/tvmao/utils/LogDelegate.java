/*
 * Lets AppLog output be redirected; each method receives the caller-derived tag AppLog built and
 * the message, plus the throwable where there is one.
 */
package com.hzy.tvmao.utils;

public interface LogDelegate {

    public void debug(String tag, String message);

    public void debug(String tag, String message, Throwable t);

    public void error(String tag, String message);

    public void error(String tag, String message, Throwable t);

    public void info(String tag, String message);

    public void warn(String tag, String message);
}
