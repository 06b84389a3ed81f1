/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package ru.dorvaro.appforemp;

public class DataBindingTriggerClass {
}
