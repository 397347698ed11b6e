package com.allatia.julifang.bean;

/**
 * @description:签到次数
 */
public class IntegralSignBean {
}
