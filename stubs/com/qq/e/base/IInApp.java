// Stands in for com.qq.e.base.IInApp of the GDT ad SDK (closed, not served): a marker interface on
// the app's ad host activity, which the ad core reads with an `instanceof` check only.
package com.qq.e.base;

public interface IInApp {
}
