/*
 * An empty public class declaring no fields, methods or constructors.
 */
package it.ixvavo.bquadroapp;

public class DataBindingTriggerClass {
}
