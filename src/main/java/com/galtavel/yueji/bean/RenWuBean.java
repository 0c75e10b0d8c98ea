/*
 * Class with no fields or methods.
 */
package com.galtavel.yueji.bean;

public class RenWuBean {
}
