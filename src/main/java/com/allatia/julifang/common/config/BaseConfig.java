/*
 * Declares no members, so a class that implements it gains no constants or methods.
 */
package com.allatia.julifang.common.config;

public interface BaseConfig {
}
