/*
 * Declares a class with no members, so its instances carry no data.
 */
package cn.com.braretro.entity;

public class EmptyInfo {
}
