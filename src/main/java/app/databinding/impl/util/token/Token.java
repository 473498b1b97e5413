/*
 * Has no members; a class implementing it gains only this type.
 */
package app.databinding.impl.util.token;

public interface Token {
}
