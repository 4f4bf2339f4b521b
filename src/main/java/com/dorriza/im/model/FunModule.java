/*
 * Plain mutable holder pairing an icon string with a name.
 */
package com.dorriza.im.model;

public class FunModule {
    public String icon;
    public String name;
}
