/*
 * Declares a subclass that adds no fields or methods, so it inherits all of WrapperActivity's
 * behavior unchanged.
 */
package com.syveza.printApp;

public class DialogWrapperActivity extends WrapperActivity  {
}
