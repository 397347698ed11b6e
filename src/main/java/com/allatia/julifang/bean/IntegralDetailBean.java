package com.allatia.julifang.bean;

/**
 * @description:积分详细
 */
public class IntegralDetailBean {
}
