/*
 * Marker interface with no members, implemented by Interpreter.
 */
package it.ixvavo.bquadroapp.sync;

interface IInterpreter {
}
