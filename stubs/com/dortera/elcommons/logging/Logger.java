/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.logging;

import org.slf4j.LoggerFactory;

public class Logger {
    public static org.slf4j.Logger getLogger(Class<?> clazz) {
        return LoggerFactory.getLogger(clazz);
    }
}
