/*
 * Callback contract with two no-argument action hooks that implementers supply.
 */
package app.binding4;

public interface ActionListener {
    void onFirstAction();

    void onSecondAction();
}
