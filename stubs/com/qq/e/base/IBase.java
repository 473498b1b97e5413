// Stands in for com.qq.e.base.IBase of the GDT ad SDK (closed, not served): a marker interface on
// the app's own activities, which the app's own code reads with `is` checks only.
package com.qq.e.base;

public interface IBase {
}
