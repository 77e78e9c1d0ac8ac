/*
 * An empty class: it declares no keys or other members.
 */
package com.brivarix.survivor_zombie_outbreak.util.savedata;

public class SysDataKey {
}
