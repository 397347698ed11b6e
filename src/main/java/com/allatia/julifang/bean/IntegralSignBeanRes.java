package com.allatia.julifang.bean;

/**
 * @description:积分签到次数返回体
 */
public class IntegralSignBeanRes {
}
