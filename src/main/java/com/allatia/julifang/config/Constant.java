/*
 * Empty class that declares no constants or other members.
 */
package com.allatia.julifang.config;

public class Constant {

}
