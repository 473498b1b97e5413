// Stands in for com.qq.e.comm.pi.HADI of the GDT ad SDK (closed, not served): the hybrid (web) ad's
// interface, which loads a page.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
