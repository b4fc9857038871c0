/*
 * Declares a serializable type with no fields or methods, only a fixed serialVersionUID of 1.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class ChoiceTypeInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
