package com.allatia.julifang.bean;

/**
 * @description:积分明细返回体
 */
public class IntegralDetailBeanRes {
}
