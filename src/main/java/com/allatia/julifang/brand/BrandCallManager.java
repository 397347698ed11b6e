/*
 * Empty class: no fields, methods or state, only a declaration.
 */
package com.allatia.julifang.brand;

public class BrandCallManager {
}
