// Stands in for com.qq.e.base.IOutApp of the GDT ad SDK (closed, not served): a marker interface on
// activities shown outside the app's own flow, which the app's own code reads with `is` checks only.
package com.qq.e.base;

public interface IOutApp {
}
