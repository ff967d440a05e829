package com.dortera.elbases.bases;

/**
 * service类的基类
 */
public class ServiceBase {
}
