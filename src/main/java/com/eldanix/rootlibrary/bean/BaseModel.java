/*
 * An empty Serializable base type for model classes.
 */
package com.eldanix.rootlibrary.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
