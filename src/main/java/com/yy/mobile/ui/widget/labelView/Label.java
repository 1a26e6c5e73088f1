/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.yy.mobile.ui.widget.labelView;

public class Label {
}
